/*
 * Holds process-wide state: folder paths, the open SQL database, the current user and paper
 * objects, lists of meters and periods, and one active record each for a reading, a meter and a
 * period. _process_globals must run first, creating an empty instance for every shared field.
 * _intializdb then prepares the kdb and kpic folders, places and opens db.db, and clears the lists
 * and active records. The fill methods turn a String[] row into a record, either returning a new
 * one or overwriting activedorerecord in place.
 */
package caspian.futurec.ir;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class publicvar {
private static publicvar mostCurrent = new publicvar();
public static String _pathpic = "";
public static String _pathdb = "";
public b4a.example.dateutils _dateutils = null;
public static anywheresoftware.b4a.sql.SQL _sql2 = null;
public static mycode._users_ _user = null;
public static mycode._exit_paper_ _paper = null;
public static anywheresoftware.b4a.objects.collections.List _listkontor = null;
public static anywheresoftware.b4a.objects.collections.List _listdore = null;
public static anywheresoftware.b4a.objects.collections.List _listsabtidore = null;
public static _meterrecord_ _activemeterrecord = null;
public static _kontorrecord_ _activekontorrecord = null;
public static _dorerecord_ _activedorerecord = null;
public static int _activerow = 0;
// Code modules have no instance object.
public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}
// Copies the period row at the given index into activedorerecord.
public static String _fillactivdore(anywheresoftware.b4a.BA _ba,int _itemindex) throws Exception{
// Only an empty list is guarded, so _itemindex must still lie within the list. Its element must be
// a String[] of at least five columns, in the order id, onvan, startDate, endDate, tozihat. The
// shared record is overwritten in place, so every holder of activedorerecord sees the change.
if (_listdore.getSize()>0) { 
final String[] _dd = (String[]) (_listdore.Get(_itemindex));
// The id is parsed as a double and then cast, so a column of "7.0" or "7.9" gives 7.
_activedorerecord.id = (int)(Double.parseDouble(_dd[0]));
_activedorerecord.onvan = _dd[1];
_activedorerecord.startDate = _dd[2];
_activedorerecord.endDate = _dd[3];
_activedorerecord.tozihat = _dd[4];
 };
return "";
}
// Builds a meter (kontor) record from a row of column values.
public static _kontorrecord_ _fillkontorrecord(anywheresoftware.b4a.BA _ba,String[] _dd) throws Exception{
_kontorrecord_ _k = null;
// The record is created without calling Initialize, so IsInitialized stays false and hcode,
// serialKontor and Active keep their Java defaults of null, null and 0.
_k = new _kontorrecord_();
// Columns 1, 2 and 9 are not read, yet the row needs at least 11 entries because mojavez comes
// from index 10.
_k.codeEshterak = (int)(Double.parseDouble(_dd[0]));
_k.nameCo = _dd[3];
_k.groupRead = (int)(Double.parseDouble(_dd[4]));
_k.rowRead = (int)(Double.parseDouble(_dd[5]));
_k.tarikhNasb = _dd[6];
_k.sizeLole = _dd[7];
_k.mojavez = _dd[10];
_k.tozihat = _dd[8];
return _k;
}
// Builds a reading record from a row of column values.
public static _meterrecord_ _fillmeterrecord(anywheresoftware.b4a.BA _ba,String[] _dd) throws Exception{
_meterrecord_ _mr = null;
// As in _fillkontorrecord, Initialize is not called, so IsInitialized stays false. All eleven
// fields are set from indexes 0 to 10, so the row needs at least 11 entries.
_mr = new _meterrecord_();
_mr.idr = (int)(Double.parseDouble(_dd[0]));
_mr.kontor_id = (int)(Double.parseDouble(_dd[1]));
_mr.Dore_id = (int)(Double.parseDouble(_dd[2]));
_mr.pic = _dd[3];
_mr.Sended = (int)(Double.parseDouble(_dd[4]));
// Double.parseDouble followed by an int cast truncates, so an amount column of "125.6" is stored
// as 125. A non-numeric column throws NumberFormatException.
_mr.megdar = (int)(Double.parseDouble(_dd[5]));
_mr.Active = (int)(Double.parseDouble(_dd[6]));
_mr.Tozihat = _dd[7];
_mr.CreateDate = _dd[8];
_mr.CreateTime = _dd[9];
_mr.CoName = _dd[10];
return _mr;
}
// Creates the database and picture folders, copies the bundled database on first run,
// opens it and resets the shared lists and records.
public static String _intializdb(anywheresoftware.b4a.BA _ba) throws Exception{
// Depends on _process_globals having already created _user, since this line dereferences it.
if (_user.IsInitialized==anywheresoftware.b4a.keywords.Common.False) { 
_user.Initialize();};
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"kdb")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"kdb");
// When _pathdb still holds the internal directory set by _process_globals, this gives the same
// path as the else branch.
_pathdb = anywheresoftware.b4a.keywords.Common.File.Combine(_pathdb,"kdb");
 }else {
_pathdb = anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"kdb");
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"kpic")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"kpic");
_pathpic = anywheresoftware.b4a.keywords.Common.File.Combine(_pathpic,"kpic");
 }else {
_pathpic = anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"kpic");
 };
// The bundled copy is used only when no db.db exists yet, so later calls keep the data already
// stored on the device.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_pathdb,"db.db")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"db.db",_pathdb,"db.db");
 };
// An already open connection is reused. The last argument asks SQL not to create the file, which
// the previous step has put in place.
if (_sql2.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_sql2.Initialize(_pathdb,"db.db",anywheresoftware.b4a.keywords.Common.False);};
// Initialize empties each list and resets each record, so calling this method again discards any
// loaded rows and the active selections.
_listdore.Initialize();
_listkontor.Initialize();
_listsabtidore.Initialize();
_activemeterrecord.Initialize();
_activekontorrecord.Initialize();
_activedorerecord.Initialize();
return "";
}
/**
 * Creates every shared object but leaves the lists and records uninitialized. _intializdb relies
 * on these instances and finishes setting them up.
 */
public static String _process_globals() throws Exception{
_pathpic = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
_pathdb = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
_sql2 = new anywheresoftware.b4a.sql.SQL();
_user = new mycode._users_();
_paper = new mycode._exit_paper_();
_listkontor = new anywheresoftware.b4a.objects.collections.List();
_listdore = new anywheresoftware.b4a.objects.collections.List();
_listsabtidore = new anywheresoftware.b4a.objects.collections.List();
_activemeterrecord = new _meterrecord_();
_activekontorrecord = new _kontorrecord_();
_activedorerecord = new _dorerecord_();
_activerow = 0;
return "";
}
public Common __c = null;
public main _main = null;
public login _login = null;
public act_kontorkhanmenu _act_kontorkhanmenu = null;
public filedata _filedata = null;
public aforgetpw _aforgetpw = null;
public changepw_act _changepw_act = null;
public chrome_act _chrome_act = null;
public mycode _mycode = null;
public myintent _myintent = null;
public qrcode_check_act _qrcode_check_act = null;
public shamsidatepick _shamsidatepick = null;
public showexitpaper_act _showexitpaper_act = null;
public starter _starter = null;
public readnewmeter_act _readnewmeter_act = null;
public listreadrecords_act _listreadrecords_act = null;
public dbutils _dbutils = null;
public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;
/**
 * Holds a period row. codeShenase is not filled by _fillactivdore, so it keeps the value from
 * Initialize or from an earlier assignment.
 */
public static class _dorerecord_ {
public boolean IsInitialized;
public int id;
public String startDate;
public String endDate;
public String onvan;
public String codeShenase;
public String tozihat;
public void Initialize() {
IsInitialized = true;
id = 0;
startDate = "";
endDate = "";
onvan = "";
codeShenase = "";
tozihat = "";
}
@Override
public String toString() {
// Delegates to BA.TypeToString to render the record's fields as text.
return BA.TypeToString(this, false);
}
}
public static class _kontorrecord_ {
public boolean IsInitialized;
public int codeEshterak;
public int groupRead;
public int rowRead;
public int Active;
public String hcode;
public String nameCo;
public String serialKontor;
public String tarikhNasb;
public String sizeLole;
public String tozihat;
public String mojavez;
public void Initialize() {
IsInitialized = true;
codeEshterak = 0;
groupRead = 0;
rowRead = 0;
Active = 0;
hcode = "";
nameCo = "";
serialKontor = "";
tarikhNasb = "";
sizeLole = "";
tozihat = "";
mojavez = "";
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}
}
public static class _meterrecord_ {
public boolean IsInitialized;
public int idr;
public int megdar;
public int kontor_id;
public int Dore_id;
public int Sended;
public int Active;
public String pic;
public String Tozihat;
public String CreateDate;
public String CreateTime;
public String CoName;
/**
 * Resets every field to zero or the empty string and marks the record as initialized. The other
 * two record types follow the same pattern.
 */
public void Initialize() {
IsInitialized = true;
idr = 0;
megdar = 0;
kontor_id = 0;
Dore_id = 0;
Sended = 0;
Active = 0;
pic = "";
Tozihat = "";
CreateDate = "";
CreateTime = "";
CoName = "";
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}
}
}
