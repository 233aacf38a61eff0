package caspian.futurec.ir;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;

public class myintent  {
	private static  myintent mostCurrent = new  myintent();
	/**
	 * References to the app's other modules; none is assigned anywhere in this class.
	 */
	public Common __c = null;
	public dateutils _dateutils = null;
	public main _main = null;
	public login _login = null;
	public act_kontorkhanmenu _act_kontorkhanmenu = null;
	public publicvar _publicvar = null;
	public filedata _filedata = null;
	public aforgetpw _aforgetpw = null;
	public changepw_act _changepw_act = null;
	public chrome_act _chrome_act = null;
	public mycode _mycode = null;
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
	 * The module is only used through its static methods, so asking for an instance object always
	 * throws.
	 */
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}
	public static void  _cropimageincamera(final anywheresoftware.b4a.BA _ba,final String _directory,final String _picturename) throws Exception{
		// The sub starts in state 0; resume runs until the Sleep call records a timer and returns,
		// so this method returns before the crop screen opens.
		ResumableSub_CropImageInCamera rsub = new ResumableSub_CropImageInCamera(null,_ba,_directory,_picturename);
		rsub.resume((_ba.processBA == null ? _ba : _ba.processBA), null);
	}
// Takes a photo into "1.jpg", waits, then opens the crop activity writing the result to PictureName.
public static class ResumableSub_CropImageInCamera extends BA.ResumableSub {
/**
 * parent is passed as null by _cropimageincamera; only the BA, directory and file name are read.
 */
public ResumableSub_CropImageInCamera(caspian.futurec.ir.myintent parent,anywheresoftware.b4a.BA _ba,final String _directory,final String _picturename) {
this.parent = parent;
this._ba = _ba;
this._directory = _directory;
this._picturename = _picturename;
}
caspian.futurec.ir.myintent parent;
anywheresoftware.b4a.BA _ba;
anywheresoftware.b4a.objects.IntentWrapper _i = null;
String _directory;
String _picturename;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
// The camera is told to write into a fixed "1.jpg" in the directory; this file is the crop step's
// input, while PictureName only receives the cropped result.
_opencam(_ba,_directory,"1.jpg");
// The wait is a fixed 2000 ms timer, and state 1 runs when it fires, whether or not the camera has
// finished or saved the photo.
anywheresoftware.b4a.keywords.Common.Sleep(_ba,this,2000);
this.state = 1;
return;
case 1:
this.state = -1;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
// The Uri from _parseuri is turned back into its string form, because Initialize takes the data
// URI as a string.
_i.Initialize("com.android.camera.action.CROP",BA.ObjectToString(_parseuri(_ba,"file://"+anywheresoftware.b4a.keywords.Common.File.Combine(_directory,"1.jpg"))));
_i.SetType("image/*");
_i.PutExtra("output",_parseuri(_ba,"file://"+anywheresoftware.b4a.keywords.Common.File.Combine(_directory,_picturename)));
_i.PutExtra("crop","true");
// The aspect extras are 0 while the output is 200 by 200, so only the output size is fixed, not
// the crop frame's ratio.
_i.PutExtra("aspectX",0);
_i.PutExtra("aspectY",0);
_i.PutExtra("outputX",200);
_i.PutExtra("outputY",200);
anywheresoftware.b4a.keywords.Common.StartActivity((_ba.processBA == null ? _ba : _ba.processBA),_i.getObject());
return;

}
}
}
}
/**
 * The boolean argument is not read; the calendar's launch activity is always opened, and the empty
 * string is returned.
 */
public static String  _callandroid_calendar(anywheresoftware.b4a.BA _ba,boolean _datetime_nottime) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _launchcalendar = null;
_launchcalendar = new anywheresoftware.b4a.objects.IntentWrapper();
_launchcalendar.Initialize("android.intent.action.MAIN","com.android.calendar");
_launchcalendar.SetComponent("com.android.calendar/.LaunchActivity");
anywheresoftware.b4a.keywords.Common.StartActivity((_ba.processBA == null ? _ba : _ba.processBA),_launchcalendar.getObject());
return "";
}
/**
 * Returns a new 200 by 200 dip bitmap with the input drawn inside a circle and the corners left
 * transparent; the input bitmap is not changed.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _circleimage(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _resimage = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _canvas1 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _fullrect = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.PathWrapper _shapepath = null;
anywheresoftware.b4j.object.JavaObject _cc = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _circlerectf = null;
_resimage = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_canvas1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_resimage.InitializeMutable(anywheresoftware.b4a.keywords.Common.DipToCurrent(200),anywheresoftware.b4a.keywords.Common.DipToCurrent(200));
_canvas1.Initialize2(_resimage.getObject());
// Clear the whole bitmap to transparent
_fullrect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_fullrect.Initialize(0,0,_resimage.getWidth(),_resimage.getHeight());
_canvas1.DrawRect(_fullrect.getObject(),anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.True,0);
_shapepath = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.PathWrapper();
// The Path wrapper is only a holder here; the circle is added through the native Path below.
_shapepath.Initialize(0,0);
// Add a circle to the native Path so the canvas can be clipped to it
_cc = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(),_shapepath.getObject());
// Centre (100,100) and radius 100 in dip make the circle touch all four edges of the 200 dip
// bitmap; at density 2 that is centre (400/2, 400/2) with radius 200 px.
_cc.RunMethod("addCircle",new Object[]{(float) anywheresoftware.b4a.keywords.Common.DipToCurrent(100),(float) anywheresoftware.b4a.keywords.Common.DipToCurrent(100),(float) anywheresoftware.b4a.keywords.Common.DipToCurrent(100),"CW"});
// Only pixels inside the clip are drawn afterwards, which is what gives the result its round
// shape.
_canvas1.ClipPath(_shapepath.getObject());
_circlerectf = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_circlerectf.Initialize(0,0,_canvas1.getBitmap().getWidth(),_canvas1.getBitmap().getHeight());
// With no source rectangle the whole input is scaled to fill the square, so a non-square input is
// stretched rather than cropped.
_canvas1.DrawBitmap(_bmp.getObject(),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),_circlerectf.getObject());
return _canvas1.getBitmap();
}
/**
 * Returns a copy of the text where each ASCII digit 0 to 9 is replaced by the table entry at that
 * digit's index; other characters pass through unchanged.
 */
public static String  _convertnumbers2persian(anywheresoftware.b4a.BA _ba,String _argumentstring) throws Exception{
String _strtext = "";
double _chvalue = 0;
String[] _persian_dic = null;
int _i = 0;
_strtext = _argumentstring;
_persian_dic = new String[10];
_persian_dic[0] = "\u0660";
_persian_dic[1] = "\u0661";
_persian_dic[2] = "\u0662";
_persian_dic[3] = "\u0663";
_persian_dic[4] = "\u0664";
_persian_dic[5] = "\u0665";
_persian_dic[6] = "\u0666";
_persian_dic[7] = "\u0667";
_persian_dic[8] = "\u0668";
_persian_dic[9] = "\u0669";
{
final int step41 = 1;
// For an empty string the limit is -1, so the loop does not run and the input is returned as is; a
// null argument fails here on length().
final int limit41 = _argumentstring.length()-1;
_i = 0 ;
for (;(step41 > 0 && _i <= limit41) || (step41 < 0 && _i >= limit41) ;_i = ((int)(0 + _i + step41))  ) {
// Each digit character is parsed and used as the index into the digit table; others stay as they are
if (_argumentstring.charAt(_i)>='0' && _argumentstring.charAt(_i)<='9') { 
_chvalue = Double.parseDouble(_argumentstring.substring(_i,_i+1));
// replace swaps every occurrence in the working text, so a repeated digit is converted at its
// first position and later matches find nothing to replace; in "2024" both 2s change at index 0.
// Scanning the original argument, not the working text, keeps the indices valid.
_strtext = _strtext.replace(BA.ObjectToString(_argumentstring.charAt(_i)),_persian_dic[(int) (_chvalue)]);
 };
 }
};
return _strtext;
}
/**
 * Opens an image picker with crop extras asking for a 200 by 200 result written to the given file;
 * the empty string is the intent's data URI, so only the image type selects the target.
 */
public static String  _cropimageingallery(anywheresoftware.b4a.BA _ba,String _directory,String _picturename) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.PICK","");
_i.SetType("image/*");
_i.PutExtra("output",_parseuri(_ba,"file://"+anywheresoftware.b4a.keywords.Common.File.Combine(_directory,_picturename)));
_i.PutExtra("crop","true");
_i.PutExtra("aspectX",0);
_i.PutExtra("aspectY",0);
_i.PutExtra("outputX",200);
_i.PutExtra("outputY",200);
anywheresoftware.b4a.keywords.Common.StartActivity((_ba.processBA == null ? _ba : _ba.processBA),_i.getObject());
return "";
}
public static String  _getfilename(anywheresoftware.b4a.BA _ba) throws Exception{
// Sets the shared DateTime time format, which stays in effect for every later DateTime.Time call
// in the process.
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("yyyyMMdd_HHmmss");
// Names take the form JPEG_yyyyMMdd_HHmmss_.jpg, so two calls within the same second give the same
// name.
return "JPEG_"+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+"_.jpg";
}
/**
 * Shows a one-button dialog with centred white text in the asset font yekan.ttf, size 20; the
 * space and newline on each side add padding above and below the message.
 */
public static String  _msgboxfarsi(anywheresoftware.b4a.BA _ba,String _contenttxt) throws Exception{
anywheresoftware.b4a.ParsMSGBOX _msgbox = null;
_msgbox = new anywheresoftware.b4a.ParsMSGBOX();
_msgbox.Initialize(_ba,"pd");
_msgbox.setMessage(_ba," \n"+_contenttxt+"\n ",anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Colors.White,20,anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("yekan.ttf"));
_msgbox.setNeutral(_ba,"بازگشت",anywheresoftware.b4a.keywords.Common.Colors.White,20,anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("yekan.ttf"));
// Create displays the dialog; the method returns the empty string without checking which button
// closed it.
anywheresoftware.b4a.ParsMSGBOX.Create(_ba);
return "";
}
public static String  _open_voice_settings(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _myintent = null;
_myintent = new anywheresoftware.b4a.objects.IntentWrapper();
_myintent.Initialize("android.intent.action.MAIN","");
// The settings screen is named by an explicit component in the com.android.settings package rather
// than by an intent action.
_myintent.SetComponent("com.android.settings/.TextToSpeechSettings");
anywheresoftware.b4a.keywords.Common.StartActivity((_ba.processBA == null ? _ba : _ba.processBA),_myintent.getObject());
return "";
}
public static String  _opencall(anywheresoftware.b4a.BA _ba,String _phone_number) throws Exception{
sIntents.S_Intents _sintents = null;
// Any failure while building or starting the dialer intent is stored as the last exception and
// logged; it is not thrown on, so the caller always gets the empty string.
try {
_sintents = new sIntents.S_Intents();
anywheresoftware.b4a.keywords.Common.StartActivity((_ba.processBA == null ? _ba : _ba.processBA),_sintents.OpenDialerWithNumber(_phone_number));
 } 
       catch (Exception e10) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e10);
anywheresoftware.b4a.keywords.Common.LogImpl("832768008",anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage(),0);
 };
return "";
}
/**
 * Starts the camera with its output pointed at directory/PictureName and returns at once, without
 * waiting for a photo to be taken.
 */
public static String  _opencam(anywheresoftware.b4a.BA _ba,String _directory,String _picturename) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.media.action.IMAGE_CAPTURE","");
_i.PutExtra("output",_parseuri(_ba,"file://"+anywheresoftware.b4a.keywords.Common.File.Combine(_directory,_picturename)));
anywheresoftware.b4a.keywords.Common.StartActivity((_ba.processBA == null ? _ba : _ba.processBA),_i.getObject());
return "";
}
public static String  _openpdf(anywheresoftware.b4a.BA _ba,String _filename_uripdf) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.VIEW",_filename_uripdf);
_i.SetType("application/pdf");
// Wrapping the intent in a chooser lets the user pick a viewer app, with the given text as the
// chooser's title.
_i.WrapAsIntentChooser("Choose PDF Viewer");
anywheresoftware.b4a.keywords.Common.StartActivity((_ba.processBA == null ? _ba : _ba.processBA),_i.getObject());
return "";
}
/**
 * Calls android.net.Uri.parse through reflection and returns the Uri as a plain Object, which the
 * intent helpers above pass on as the output extra.
 */
public static Object  _parseuri(anywheresoftware.b4a.BA _ba,String _path) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
return _r.RunStaticMethod("android.net.Uri","parse",new Object[]{_path},new String[]{"java.lang.String"});
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Paints a rounded rectangle into a bitmap the size of the view and sets it as the view's
 * background; the bitmap uses the view's current width and height, so the view needs a nonzero
 * size when this runs.
 */
public static String  _setborderdrawable(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v,int _fillcolor,int _strokecolor,float _xroundradius,float _yroundradius,float _strokewidth,int _padding) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bd = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvs = null;
anywheresoftware.b4j.object.JavaObject _rf = null;
anywheresoftware.b4j.object.JavaObject _style = null;
anywheresoftware.b4j.object.JavaObject _strokepaint = null;
anywheresoftware.b4j.object.JavaObject _fillpaint = null;
anywheresoftware.b4j.object.JavaObject _cvs_jo = null;
anywheresoftware.b4j.object.JavaObject _cs = null;
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_cvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_bmp.InitializeMutable(_v.getWidth(),_v.getHeight());
_cvs.Initialize2(_bmp.getObject());
_rf = new anywheresoftware.b4j.object.JavaObject();
// The rectangle spans the whole bitmap, so a stroke centred on its edge has half its width drawn
// outside the bitmap.
_rf.InitializeNewInstance("android.graphics.RectF",new Object[]{0f,0f,(float) _v.getWidth(),(float) _v.getHeight()});
_style = new anywheresoftware.b4j.object.JavaObject();
_style.InitializeStatic("android.graphics.Paint.Style");
_strokepaint = new anywheresoftware.b4j.object.JavaObject();
_fillpaint = new anywheresoftware.b4j.object.JavaObject();
_strokepaint.InitializeNewInstance("android.graphics.Paint",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
_strokepaint.RunMethod("setStrokeWidth",new Object[]{_strokewidth});
_strokepaint.RunMethod("setColor",new Object[]{_strokecolor});
_strokepaint.RunMethod("setStyle",new Object[]{_style.GetField("STROKE")});
_strokepaint.RunMethod("setAntiAlias",new Object[]{anywheresoftware.b4a.keywords.Common.True});
_fillpaint.InitializeNewInstance("android.graphics.Paint",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
_fillpaint.RunMethod("setColor",new Object[]{_fillcolor});
_fillpaint.RunMethod("setAntiAlias",new Object[]{anywheresoftware.b4a.keywords.Common.True});
_fillpaint.RunMethod("setStyle",new Object[]{_style.GetField("FILL")});
// Reach the native android.graphics.Canvas held by the canvas wrapper
_cvs_jo = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(),_cvs);
_cs = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(),_cvs_jo.GetField("canvas"));
// Fill is drawn before stroke so the border stays on top of the fill colour.
_cs.RunMethod("drawRoundRect",new Object[]{_rf.getObject(),_xroundradius,_yroundradius,_fillpaint.getObject()});
_cs.RunMethod("drawRoundRect",new Object[]{_rf.getObject(),_xroundradius,_yroundradius,_strokepaint.getObject()});
_bd.Initialize(_bmp.getObject());
// A padding of -1 skips this step; GetType returns the exact class name, so only a plain TextView
// matches, not its subclasses.
if (_padding!=-1 && anywheresoftware.b4a.keywords.Common.GetType(_v.getObject()).equals("android.widget.TextView")) { 
_cs = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(),_v.getObject());
_cs.RunMethod("setPadding",new Object[]{_padding,_padding,_padding,_padding});
 };
_v.setBackground(_bd.getObject());
_v.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent(10),anywheresoftware.b4a.keywords.Common.DipToCurrent(1),anywheresoftware.b4a.keywords.Common.DipToCurrent(10),anywheresoftware.b4a.keywords.Common.DipToCurrent(5)});
_v.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Builds a three-button dialog holding a transparent panel with a user-name field stacked above a
 * password field, each 60 dip tall in a 140 dip area, and shows a toast naming the button pressed.
 */
public static String  _xx_click(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.ParsMSGBOX.ParsCustomMSGBOX _cmsgbox = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.EditTextWrapper _ed = null;
anywheresoftware.b4a.objects.EditTextWrapper _ed2 = null;
Integer _result = null;
_cmsgbox = new anywheresoftware.b4a.ParsMSGBOX.ParsCustomMSGBOX();
_cmsgbox.Initialize(_ba,"");
_cmsgbox.setTitle(_ba,"پارس کاستوم مسیج باکس",anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Colors.RGB(255,0,255),20,anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("yekan.ttf"));
_cmsgbox.setNegative(_ba,"خیر",anywheresoftware.b4a.keywords.Common.Colors.Cyan,20,anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("yekan.ttf"));
_cmsgbox.setNeutral(_ba,"بازگشت",anywheresoftware.b4a.keywords.Common.Colors.Green,20,anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("yekan.ttf"));
_cmsgbox.setPositive(_ba,"بله",anywheresoftware.b4a.keywords.Common.Colors.Red,20,anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("yekan.ttf"));
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.Initialize(_ba,"pnl");
_pnl.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_ed = new anywheresoftware.b4a.objects.EditTextWrapper();
_ed.Initialize(_ba,"ed");
_ed.setHint("UserName");
_pnl.AddView(_ed.getObject(),-1,0,-1,anywheresoftware.b4a.keywords.Common.DipToCurrent(60));
_ed2 = new anywheresoftware.b4a.objects.EditTextWrapper();
_ed2.Initialize(_ba,"ed2");
_ed2.setHint("Password");
_ed2.setPasswordMode(anywheresoftware.b4a.keywords.Common.True);
_pnl.AddView(_ed2.getObject(),-1,anywheresoftware.b4a.keywords.Common.DipToCurrent(60),-1,anywheresoftware.b4a.keywords.Common.DipToCurrent(60));
_cmsgbox.AddView(_pnl.getObject(),-1,anywheresoftware.b4a.keywords.Common.DipToCurrent(140));
// Create returns which dialog button closed the box.
_result = _cmsgbox.Create(_ba);
// The response is matched against NEUTRAL, NEGATIVE and POSITIVE in that order, giving indexes 0,
// 1 and 2; any other value matches no case and shows no toast.
switch (BA.switchObjectToInt(_result,anywheresoftware.b4a.keywords.Common.DialogResponse.NEUTRAL,anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE,anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE)) {
case 0:
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Neutral clicked"),anywheresoftware.b4a.keywords.Common.False);
 break;
case 1:
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("NEGATIVE clicked"),anywheresoftware.b4a.keywords.Common.False);
 break;
case 2:
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("POSITIVE clicked"),anywheresoftware.b4a.keywords.Common.False);
 break;
}
;
return "";
}
}
