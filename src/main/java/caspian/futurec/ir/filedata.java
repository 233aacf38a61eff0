/*
 * Static helpers convert images and files between bitmaps, byte arrays and files on device
 * storage, using the B4A stream wrappers. Every bitmap written by these helpers is encoded as JPEG
 * at quality 100, whether it goes to a file or to a byte array. Each method opens its own streams
 * and closes them before returning, and none reads the instance fields, so they can be called in
 * any order. Decoding failures fall back to an asset image and encoding failures return Null; the
 * other helpers let exceptions propagate.
 */
package caspian.futurec.ir;

import android.graphics.Bitmap;
import android.graphics.Rect;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.dateutils;

public class filedata {
    private static filedata mostCurrent = new filedata();

    public Common __c = null;

    public dateutils _dateutils = null;
    public main _main = null;
    public login _login = null;
    public act_kontorkhanmenu _act_kontorkhanmenu = null;
    public publicvar _publicvar = null;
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
     * A code module has no instance, so this always throws instead of returning an object.
     */
    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }

    public static String _bitmap2file(BA ba, CanvasWrapper.BitmapWrapper _b) throws Exception {
        String _path = Common.File.getDirInternal();
        // The name comes from the current time in milliseconds, and only the name is returned, so
        // the caller must pair it with the internal directory itself.
        String _name = "kr_" + BA.NumberToString(DateTime.getNow()) + ".jpg";

        // Passing false for append truncates any existing file of that name.
        File.OutputStreamWrapper _out = Common.File.OpenOutput(_path, _name, false);
        _b.WriteToStream(_out.getObject(), 100, BA.getEnumFromString(Bitmap.CompressFormat.class, "JPEG"));
        _out.Close();
        return _name;
    }

    public static String _bitmap2file1(BA ba, CanvasWrapper.BitmapWrapper _b, String _path, String _name) throws Exception {
        File.OutputStreamWrapper _out = Common.File.OpenOutput(_path, _name, false);
        _b.WriteToStream(_out.getObject(), 100, BA.getEnumFromString(Bitmap.CompressFormat.class, "JPEG"));
        _out.Close();
        // Always returns an empty string, because the caller already supplied both path and name.
        return "";
    }

    public static boolean _byte2file(BA ba, byte[] _b, String _path, String _name) throws Exception {
        File.OutputStreamWrapper _out = Common.File.OpenOutput(_path, _name, false);
        _out.WriteBytes(_b, 0, _b.length);
        _out.Close();
        // Always returns true; a failed open or write throws rather than returning false.
        return true;
    }

    public static CanvasWrapper.BitmapWrapper _byte2image(BA ba, byte[] _bb) throws Exception {
        CanvasWrapper.BitmapWrapper _b = null;

        try {
            _b = new CanvasWrapper.BitmapWrapper();
            File.InputStreamWrapper _in = new File.InputStreamWrapper();
            _in.InitializeFromBytesArray(_bb, 0, _bb.length);
            // Initialize2 decodes the stream, so bytes that are not a valid image end in the catch
            // block below.
            _b.Initialize2(_in.getObject());
            _in.Close();
            return _b;

        } catch (Exception e1) {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e1);
            // The failure is logged but not rethrown, so callers always receive a usable bitmap.
            Common.LogImpl("828442633", BA.ObjectToString(Common.LastException(ba)), 0);
            // fall back to a placeholder image from the assets
            _b = Common.LoadBitmap(Common.File.getDirAssets(), "record1.png");
        }
        return _b;
    }

    public static byte[] _file2byte(BA ba, String _path, String _name) throws Exception {
        File.InputStreamWrapper _inp = null;
        File.OutputStreamWrapper _out = null;
        byte[] _bb = null;
        _out = new File.OutputStreamWrapper();
        _inp = Common.File.OpenInput(_path, _name);
        // The 100000 is only an initial capacity; the byte array stream grows, so larger files are
        // still read in full.
        _out.InitializeToBytesArray(100000);
        Common.File.Copy2(_inp.getObject(), _out.getObject());
        _inp.Close();
        _bb = _out.ToBytesArray();
        _out.Close();
        return _bb;
    }

    public static Object _image2byte(BA ba, CanvasWrapper.BitmapWrapper _bb) throws Exception {
        File.OutputStreamWrapper _out = null;
        byte[] _bb1 = null;
        try {
            _out = new File.OutputStreamWrapper();
            _out.InitializeToBytesArray(0);
            _bb.WriteToStream(_out.getObject(), 100, BA.getEnumFromString(Bitmap.CompressFormat.class, "JPEG"));
            _out.Close();
            // The bytes are taken after Close because closing an in-memory stream keeps its
            // buffer.
            _bb1 = _out.ToBytesArray();
            return _bb1;
        } catch (Exception ex) {
            (ba.processBA == null ? ba : ba.processBA).setLastException(ex);
            Common.LogImpl("828508169", BA.ObjectToString(Common.LastException(ba)), 0);
        }

        // Reached only when encoding fails, which is why the return type is Object rather than a
        // byte array.
        return Common.Null;
    }

    public static CanvasWrapper.BitmapWrapper _resizebitmap(BA ba, CanvasWrapper.BitmapWrapper _bmp, int _width, int _height) throws Exception {
        CanvasWrapper.BitmapWrapper _bmp2 = null;
        CanvasWrapper _canvas = null;
        CanvasWrapper.RectWrapper _rect = null;

        _bmp2 = new CanvasWrapper.BitmapWrapper();
        _bmp2.InitializeMutable(_width, _height);
        _canvas = new CanvasWrapper();
        _canvas.Initialize2(_bmp2.getObject());
        _rect = new CanvasWrapper.RectWrapper();
        _rect.Initialize(0, 0, _width, _height);
        // A null source rectangle draws the whole bitmap stretched into the target, ignoring
        // aspect ratio; a 200x100 image resized to 50x50 shrinks four times horizontally but only
        // twice vertically.
        _canvas.DrawBitmap(_bmp.getObject(), (Rect) (Common.Null), _rect.getObject());
        return _bmp2;
    }

    public static String _process_globals() throws Exception {
        // The module declares no process globals, so nothing needs initialising here.
        return "";
    }
}
