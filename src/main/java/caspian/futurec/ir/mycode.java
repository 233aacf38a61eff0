/*
 * Static helper module that keeps key/value settings in map files in the app's internal directory,
 * formats Persian-calendar dates through PersianDate, styles widgets (a toggle button's
 * background, a textplus field, a message box) and declares plain record types. The settings
 * helpers keep no in-memory cache: each call reads the file again, and each write replaces the
 * whole map on disk. getObject always throws, so callers use only the static methods, each of
 * which takes the calling BA context.
 */
package caspian.futurec.ir;

import Plus.Text.textplus;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.ParsMSGBOX;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.StateListDrawable;
import anywheresoftware.b4a.student.PersianDate;

import b4a.example.dateutils;

public class mycode {
    /**
     * Single shared instance; the instance fields below are references to the app's other modules
     * and are null until assigned elsewhere.
     */
    private static mycode mostCurrent = new mycode();
    public static String _appname = "";
    public static String _siteurl = "";
    public static String _seldate = "";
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
     * Resets the three process-wide strings to empty and returns an empty string, like every other
     * helper here.
     */
    public static String _process_globals() throws Exception {
        _appname = "";
        _siteurl = "";
        _seldate = "";
        return "";
    }

    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }

    /**
     * Builds the StateListDrawable from two asset bitmaps. Android takes the first matching state,
     * so checked is tried first and the negated attribute means not checked; the catch-all added
     * last shows the unchecked image for any other state.
     */
    public static String _changecheckboximage(BA _ba, CompoundButtonWrapper.ToggleButtonWrapper _chk) throws Exception {
        StateListDrawable checkStates = new StateListDrawable();
        BitmapDrawable checkedImage = new BitmapDrawable();
        BitmapDrawable uncheckedImage = new BitmapDrawable();
        checkedImage.Initialize(Common.LoadBitmap(Common.File.getDirAssets(), "checkbox_on.png").getObject());
        uncheckedImage.Initialize(Common.LoadBitmap(Common.File.getDirAssets(), "checkbox_off.png").getObject());
        checkStates.Initialize();
        checkStates.AddState(android.R.attr.state_checked, checkedImage.getObject());
        checkStates.AddState(-android.R.attr.state_checked, uncheckedImage.getObject());
        checkStates.AddCatchAllState(uncheckedImage.getObject());
        _chk.setBackground(checkStates.getObject());
        return "";
    }

    /**
     * Pads only the month and day of pd.getDate's slash-separated result to two digits, leaving
     * the year as returned; for example "1402/7/5" becomes "1402/07/05". It relies on the result
     * having at least three parts.
     */
    public static String _getdate(BA _ba, int _y, int _m, int _d) throws Exception {
        PersianDate pd = new PersianDate();
        String[] res = Common.Regex.Split("/", pd.getDate(_y, _m, _d, "/"));
        if (res[1].length() < 2) {
            res[1] = "0" + res[1];
        }
        if (res[2].length() < 2) {
            res[2] = "0" + res[2];
        }
        return res[0] + "/" + res[1] + "/" + res[2];
    }

    /**
     * Returns the stored value converted with BA.ObjectToString, or _defvalue when either the file
     * or the key is missing. It never creates the file.
     */
    public static String _getsetting(BA _ba, String _fname, String _key, String _defvalue) throws Exception {
        Map m1 = new Map();
        m1.Initialize();
        if (Common.File.Exists(Common.File.getDirInternal(), _fname)) {
            m1 = Common.File.ReadMap(Common.File.getDirInternal(), _fname);
            if (m1.ContainsKey(_key)) {
                return BA.ObjectToString(m1.Get(_key));
            }
        }
        return _defvalue;
    }

    /**
     * Expects a string beginning with a dash-separated year-month-day date; anything past the
     * first 10 characters, such as a time part, is dropped, and a shorter string throws in
     * substring. For example "2023-10-05T08:00:00" becomes "2023-10-05", giving 2023, 10 and 5.
     * Unlike _getdate, the result is returned without zero padding.
     */
    public static String _gregorian_to_jalali(BA _ba, String _gdate) throws Exception {
        String[] res = new String[0];
        int gyear = 0;
        int gmonth = 0;
        int gday = 0;
        String _sfp = "";
        _gdate = _gdate.substring(0, 10);
        Common.LogImpl("832112643", _gdate, 0);
        res = Common.Regex.Split("-", _gdate);
        // Parsing through double and casting to int accepts parts such as "05" and truncates any
        // fraction.
        gyear = (int) Double.parseDouble(res[0]);
        gmonth = (int) Double.parseDouble(res[1]);
        gday = (int) Double.parseDouble(res[2]);
        PersianDate pd = new PersianDate();
        _sfp = pd.getDate(gyear, gmonth, gday, "/");
        Common.LogImpl("832112648", _sfp, 0);
        return _sfp;
    }

    /**
     * Wraps the text in a leading space-newline and a trailing newline-space so it sits between
     * blank lines. Message and single neutral button both use white, size-20 text in the yekan.ttf
     * asset font.
     */
    public static String _msgboxfarsi(BA _ba, String _text) throws Exception {
        ParsMSGBOX p1 = new ParsMSGBOX();
        p1.Initialize(_ba, "pd");
        p1.setMessage(_ba, " \n" + _text + "\n ", Common.Gravity.CENTER, Common.Colors.White, 20.0f, Common.Typeface.LoadFromAssets("yekan.ttf"));
        p1.setNeutral(_ba, "بازگشت", Common.Colors.White, 20.0f, Common.Typeface.LoadFromAssets("yekan.ttf"));
        p1.Create(_ba);
        return "";
    }

    /**
     * Rewrites the file only when the key was present, so removing a missing key or using a
     * missing file leaves the disk untouched.
     */
    public static String _removesetting(BA _ba, String _fname, String _key) throws Exception {
        Map m1 = new Map();
        m1.Initialize();
        if (Common.File.Exists(Common.File.getDirInternal(), _fname)) {
            m1 = Common.File.ReadMap(Common.File.getDirInternal(), _fname);
            if (m1.ContainsKey(_key)) {
                m1.Remove(_key);
                Common.File.WriteMap(Common.File.getDirInternal(), _fname, m1);
            }
        }
        return "";
    }

    /**
     * Starts from the existing map when the file exists, so other keys survive. Put replaces any
     * earlier value for the same key, and WriteMap creates the file on first use.
     */
    public static String _setsetting(BA _ba, String _fname, String _key, String _value) throws Exception {
        Map m1 = new Map();
        m1.Initialize();
        if (Common.File.Exists(Common.File.getDirInternal(), _fname)) {
            m1 = Common.File.ReadMap(Common.File.getDirInternal(), _fname);
        }
        m1.Put(_key, _value);
        Common.File.WriteMap(Common.File.getDirInternal(), _fname, m1);
        return "";
    }

    /**
     * Configures a textplus control: the icon is drawn with the Material Icons asset font, so
     * _picindex is the character code of the glyph, turned into a one-character string by Chr. The
     * inner EditText then gets its own font and size, separate from the icon.
     */
    public static String _settextplus(BA _ba, textplus _tx, int _picindex) throws Exception {
        _tx._startanimform_click(Common.Colors.Red, Common.Colors.Red, 599, false);
        _tx._settypeface(AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), Common.Typeface.LoadFromAssets("b4x_materialicons.ttf")), "Material Icons");
        _tx._seticon(BA.ObjectToString(Common.Chr(_picindex)));
        _tx._floattexthide();
        _tx._seticonsize(22.0f);
        _tx._getedittext().setTypeface(Common.Typeface.LoadFromAssets("yekan.ttf"));
        _tx._getedittext().setTextSize(14.0f);
        return "";
    }

    /**
     * Record for a company row. Initialize sets IsInitialized and resets every field to 0, empty
     * string or false; toString delegates to BA.TypeToString.
     */
    public static class _company_ {
        public boolean IsInitialized;
        public String activity;
        public String address;
        public String code_sabt;
        public boolean deleted;
        public String e_code;
        public String email;
        public int id;
        public boolean is_active;
        public String name;
        public String nedded_material;
        public String products;
        public int space;
        public String tel_co;
        public String website;

        public void Initialize() {
            this.IsInitialized = true;
            this.id = 0;
            this.space = 0;
            this.name = "";
            this.e_code = "";
            this.activity = "";
            this.code_sabt = "";
            this.products = "";
            this.nedded_material = "";
            this.tel_co = "";
            this.email = "";
            this.address = "";
            this.website = "";
            this.is_active = false;
            this.deleted = false;
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Record for a user row. Note that deleted is an int here while isactive is a boolean, and
     * isonline is kept as a string. Initialize resets every field, including password and token,
     * to 0, empty string or false.
     */
    public static class _users_ {
        public boolean IsInitialized;
        public String access;
        public String avatar;
        public String created_at;
        public int deleted;
        public String deleted_at;
        public String email;
        public String fullname;
        public int id;
        public int id_co;
        public boolean isactive;
        public String isonline;
        public String last_ip;
        public String mobile;
        public String password;
        public String resetcode;
        public String semat;
        public String token;
        public int user_type;

        public void Initialize() {
            this.IsInitialized = true;
            this.id = 0;
            this.id_co = 0;
            this.deleted = 0;
            this.user_type = 0;
            this.fullname = "";
            this.avatar = "";
            this.mobile = "";
            this.email = "";
            this.password = "";
            this.token = "";
            this.resetcode = "";
            this.isonline = "";
            this.last_ip = "";
            this.access = "";
            this.semat = "";
            this.created_at = "";
            this.deleted_at = "";
            this.isactive = false;
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Sign-in/sign-out record linked to a user by id_user. The two time values are kept as
     * strings, empty after Initialize.
     */
    public static class _userio_ {
        public boolean IsInitialized;
        public int id;
        public int id_user;
        public String ip;
        public String signin_dt;
        public String signout_dt;

        public void Initialize() {
            this.IsInitialized = true;
            this.id = 0;
            this.id_user = 0;
            this.ip = "";
            this.signin_dt = "";
            this.signout_dt = "";
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Exit paper record holding the qrcode, driver, carType, load and the four p1 to p4 strings,
     * linked by id_co and id_user. last_status is an int while lastUser and name_co are display
     * strings. Initialize resets all of them.
     */
    public static class _exit_paper_ {
        public boolean IsInitialized;
        public String carType;
        public String created_dt;
        public String driver;
        public int id;
        public int id_co;
        public int id_user;
        public String inload;
        public String lastUser;
        public int last_status;
        public String name_co;
        public String p1;
        public String p2;
        public String p3;
        public String p4;
        public String qrcode;

        public void Initialize() {
            this.IsInitialized = true;
            this.id = 0;
            this.id_user = 0;
            this.id_co = 0;
            this.last_status = 0;
            this.qrcode = "";
            this.driver = "";
            this.carType = "";
            this.inload = "";
            this.p1 = "";
            this.p2 = "";
            this.p3 = "";
            this.p4 = "";
            this.created_dt = "";
            this.name_co = "";
            this.lastUser = "";
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * One status entry for an exit paper: state_id carries the numeric state and state the text,
     * with create_dt as a string. Initialize zeroes the ints and empties the strings.
     */
    public static class _exit_paper_stat {
        public boolean IsInitialized;
        public String create_dt;
        public int id;
        public int id_user;
        public String state;
        public int state_id;

        public void Initialize() {
            this.IsInitialized = true;
            this.id = 0;
            this.state_id = 0;
            this.id_user = 0;
            this.create_dt = "";
            this.state = "";
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }
}
