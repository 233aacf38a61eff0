/*
 * Static helpers over the app's SQL wrapper: one reads a query's rows into a list of string
 * arrays, and the other writes a list of maps as rows inside one transaction. Neither helper keeps
 * any state, and getObject always throws.
 */
package caspian.futurec.ir;

import android.database.Cursor;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.sql.SQL;

public class dbutils {
public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}
/**
 * Runs the query with its arguments and returns up to _limit rows (0 for all), each a String[]
 * of its columns as text, in column order.
 */
public static List _executememorytable(BA _ba,SQL _sql,String _query,String[] _stringargs,int _limit) throws Exception{
List _table = new List();
_table.Initialize();
Cursor _cur = _sql.ExecQuery2(_query,_stringargs);
try {
// The size check runs before moveToNext, so no row past the limit is fetched: with _limit 2 and
// five rows, the loop stops after two. A negative limit also means no limit.
while ((_limit <= 0 || _table.getSize() < _limit) && _cur.moveToNext()) {
String[] _values = new String[_cur.getColumnCount()];
for (int _col = 0; _col < _values.length; _col++) {
_values[_col] = _cur.getString(_col);
}
_table.Add(_values);
}
} finally {
// The finally block closes the cursor even when reading a row throws.
_cur.close();
}
return _table;
}
/**
 * Inserts each map of the list as a row: its keys are the columns, its values the parameters.
 * All rows go in one transaction; false, with nothing inserted, when one fails.
 */
public static boolean _insertmaps(BA _ba,SQL _sql,String _tablename,List _listofmaps) throws Exception{
_sql.BeginTransaction();
try {
for (int _i = 0; _i < _listofmaps.getSize(); _i++) {
java.util.Map<?, ?> _m = (java.util.Map<?, ?>) _listofmaps.Get(_i);
StringBuilder _columns = new StringBuilder();
StringBuilder _marks = new StringBuilder();
for (Object _key : _m.keySet()) {
// Worked example: a map with keys a and b gives the column list "[a], [b]" and the markers "?, ?".
// The parameters come from the same map's values().
_columns.append(_columns.length() == 0 ? "[" : ", [").append(_key).append("]");
_marks.append(_marks.length() == 0 ? "?" : ", ?");
}
_sql.ExecNonQuery2("INSERT INTO [" + _tablename + "] (" + _columns + ") VALUES (" + _marks + ")", _m.values().toArray());
}
// This line is reached only when every insert has succeeded. EndTransaction in the finally block
// then commits; otherwise it rolls the whole batch back. An empty list commits nothing and returns
// true.
_sql.TransactionSuccessful();
return true;
} catch (Exception e) {
// The failure is logged and swallowed, so the caller learns of it only through the false result.
Common.LogImpl("dbutils", e.toString(), 0);
return false;
} finally {
_sql.EndTransaction();
}
}
}
