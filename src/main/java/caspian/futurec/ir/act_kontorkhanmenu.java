/*
 * Runs a menu screen that ties Android lifecycle callbacks to named B4A subs such as
 * activity_create, activity_resume and the button click handlers, all of which reach views and
 * modules through the static mostCurrent. onCreate lays out an empty BALayout and polls with
 * WaitForLayout until it has a size, then afterFirstLayout builds activityBA and raises globals,
 * activity_create and activity_resume in that order. The subs read tbl_DoreKontorKhaniList,
 * Tbl_KontorList and tbl_NewMeter from the shared SQL connection into publicvar lists, refresh the
 * first two from the server through resumable subs that wait on jobdone, and use
 * publicvar._activerow to choose the next record before starting the reading activity. The static
 * subs work only while an instance is current, because they dereference mostCurrent.
 */
package caspian.futurec.ir;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class act_kontorkhanmenu
		extends Activity
		implements B4AActivity
{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is true; every static
	 * sub dereferences it, so they may run only while an instance is current.
	 */
	public static act_kontorkhanmenu mostCurrent;
	/**
	 * Reset to false by each onCreate so a new instance waits for its own layout pass;
	 * WaitForLayout sets it once the layout has a nonzero width.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as the first-time flag and cleared after the first create, so
	 * every later instance gets false.
	 */
	static boolean isFirst = true;
	private static boolean processGlobalsRun;
	/**
	 * When true, onPause logs that the activity is not paused and keeps both mostCurrent and the
	 * paused flag unchanged.
	 */
	public static boolean dontPause;
	/**
	 * Weak reference to an instance that was paused without finishing; the next onCreate finishes
	 * it if it is a different object, and onDestroy clears it.
	 */
	public static WeakReference<Activity> previousOne;
	BALayout layout;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
	/**
	 * Created lazily by addMenuItem; while it is null onCreateOptionsMenu returns false and no
	 * menu is shown.
	 */
	ArrayList<B4AMenuItem> menuItems;
	/**
	 * Cached result of the activity_keypress lookup, null until the first key press so the lookup
	 * runs once per instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	BA activityBA;
	ActivityWrapper _activity;
	/**
	 * Shared by all instances of this activity; only the first onCreate creates it, and later
	 * instances reuse it.
	 */
	public static BA processBA;
	public Common __c = null;
	public LabelWrapper _lbl_username = null;
	public LabelWrapper _lbl_kontorcount = null;
	public LabelWrapper _lbldorecount = null;
	/**
	 * Holds column 1 of each _listdore row in the list's order, so a selected index is also a row
	 * index into _listdore.
	 */
	public b4xcombobox _cmb_dorelist = null;
	public LabelWrapper _lblappname = null;
	public LabelWrapper _lblreadkontorslist = null;
	/**
	 * This radio button and _rbgoup pick the ordering for the kontor list; the choice is saved
	 * under key Tartib in setting.dat as row or grup.
	 */
	public CompoundButtonWrapper.RadioButtonWrapper _rbradif = null;
	public CompoundButtonWrapper.RadioButtonWrapper _rbgoup = null;
	public dateutils _dateutils = null;
	public main _main = null;
	public login _login = null;
	public publicvar _publicvar = null;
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

	// The onCreate method is called when the activity is created.
	@Override
	public void onCreate(
			Bundle savedInstanceState)
	{
		super.onCreate(
				savedInstanceState);
		mostCurrent = this;
		// The first instance builds processBA on the application context and loads its subs; every
		// later instance reuses it and only finishes an older instance that is still alive.
		if (processBA == null) {
			processBA = new BA(
					getApplicationContext(),
					null,
					null,
					"caspian.futurec.ir",
					"caspian.futurec.ir.act_kontorkhanmenu");
			processBA.loadHtSubs(
					getClass());
			// The display density is handed to BALayout so sizes given in dips are scaled for this
			// device.
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(
					deviceScale);
		} else {
			WeakReference<Activity> previous = previousOne;
			if (previous != null) {
				Activity activity = previous.get();
				if (activity != null && activity != this) {
					BA.LogInfo(
							"Killing previous instance (act_kontorkhanmenu).");
					activity.finish();
				}
			}
		}
		// Stays marked paused until afterFirstLayout or ResumeMessage clears the flag, so nothing
		// is treated as resumed before the layout exists.
		processBA.setActivityPaused(
				true);
		processBA.runHook(
				"oncreate",
				this,
				null);
		// includeTitle is a false constant, so the title bar is always removed; requestFeature has
		// to come before setContentView.
		if (!includeTitle) {
			this.getWindow().
					requestFeature(
							Window.FEATURE_NO_TITLE);
		}
		// The old activity BA reference is dropped until afterFirstLayout stores a reference to
		// the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(
				this);
		setContentView(
				layout);
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		// WaitForLayout is posted with a 5 ms delay here only when startFromActivity returns true;
		// otherwise wl is only handed to that call.
		if (ServiceHelper.StarterHelper.startFromActivity(
				this,
				processBA,
				wl,
				false)) {
			BA.handler.postDelayed(
					wl,
					5);
		}
	}

	private void afterFirstLayout()
	{
		// Guards against a stale instance: if another instance became current while this one
		// waited for layout, it builds nothing.
		if (this != mostCurrent) {
			return;
		}
		activityBA = new BA(
				this,
				layout,
				processBA,
				"caspian.futurec.ir",
				"caspian.futurec.ir.act_kontorkhanmenu");

		processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(
				activityBA);
		// The view id counter is reset before activity_create loads the layout and creates views.
		ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(
				activityBA,
				"activity");
		Msgbox.isDismissing = false;
		// if its shell mode
		if (BA.isShellModeRuntimeCheck(
				processBA)) {

			// In shell mode SHELL is raised only once per process, and CREATE then passes the
			// runtime objects before the wrapper is reinitialised.
			if (isFirst) {
				processBA.raiseEvent2(
						null,
						true,
						"SHELL",
						false);
			}
			processBA.raiseEvent2(
					null,
					true,
					"CREATE",
					true,
					"caspian.futurec.ir.act_kontorkhanmenu",
					processBA,
					activityBA,
					_activity,
					Common.Density,
					mostCurrent);
			_activity.reinitializeForShell(
					activityBA,
					"activity");
		}
		// Process globals are set through main, then the globals event creates fresh wrapper
		// fields, so those fields are non-null before activity_create uses them.
		initializeProcessGlobals();
		initializeGlobals();
		BA.LogInfo(
				"** Activity (act_kontorkhanmenu) Create " + (isFirst ? "(first time)" : "") + " **");
		processBA.raiseEvent2(
				null,
				true,
				"activity_create",
				false,
				isFirst);
		isFirst = false;
		// Checked again because activity_create runs user code; if this instance is no longer
		// current, the resume step is skipped.
		if (this != mostCurrent) {
			return;
		}
		processBA.setActivityPaused(
				false);
		BA.LogInfo(
				"** Activity (act_kontorkhanmenu) Resume **");
		processBA.raiseEvent(
				null,
				"activity_resume");
		// invalidateOptionsMenu is called through reflection so the menu is rebuilt with any items
		// added during create; a failure is only printed.
		if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod(
						"invalidateOptionsMenu").invoke(
						this);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void addMenuItem(
			B4AMenuItem item)
	{
		if (menuItems == null) {
			menuItems = new ArrayList<B4AMenuItem>();
		}
		menuItems.add(
				item);
	}

	@Override
	public boolean onCreateOptionsMenu(
			android.view.Menu menu)
	{
		super.onCreateOptionsMenu(
				menu);
		try {
			// The home button is enabled through reflection only when an
			// activity_actionbarhomeclick sub exists; any exception is printed and the menu is
			// still built.
			if (processBA.subExists(
					"activity_actionbarhomeclick")) {
				Class.forName(
						"android.app.ActionBar").getMethod(
						"setHomeButtonEnabled",
						boolean.class).invoke(
						this.getClass().getMethod(
								"getActionBar").invoke(
								this),
						true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A hook that returns true takes over menu creation completely.
		if (processBA.runHook(
				"oncreateoptionsmenu",
				this,
				new Object[]
						{menu})) {
			return true;
		}
		if (menuItems == null) {
			return false;
		}
		// Each stored item gets its title, an optional icon, an action-bar flag on API 11 and up,
		// and a listener that raises its lowercased event name.
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(
					bmi.title);
			if (bmi.drawable != null) {
				mi.setIcon(
						bmi.drawable);
			}
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
					if (bmi.addToBar) {
						android.view.MenuItem.class.getMethod(
								"setShowAsAction",
								int.class).invoke(
								mi,
								1);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			mi.setOnMenuItemClickListener(
					new B4AMenuItemsClickListener(
							bmi.eventName.toLowerCase(
									BA.cul)));
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(
			android.view.MenuItem item)
	{
		// The home button raises activity_actionbarhomeclick and is consumed; every other item
		// goes to the default handling.
		if (item.getItemId() == android.R.id.home) {
			processBA.raiseEvent(
					null,
					"activity_actionbarhomeclick");
			return true;
		}
		else
			return super.onOptionsItemSelected(
					item);
	}

	@Override
	public boolean onPrepareOptionsMenu(
			android.view.Menu menu)
	{
		super.onPrepareOptionsMenu(
				menu);
		// The hook's result is ignored and true is always returned, so the menu is always shown.
		processBA.runHook(
				"onprepareoptionsmenu",
				this,
				new Object[]
						{menu});
		return true;
	}

	protected void onStart()
	{
		super.onStart();
		processBA.runHook(
				"onstart",
				this,
				null);
	}

	protected void onStop()
	{
		super.onStop();
		processBA.runHook(
				"onstop",
				this,
				null);
	}

	public void onWindowFocusChanged(
			boolean hasFocus)
	{
		super.onWindowFocusChanged(
				hasFocus);
		if (processBA.subExists(
				"activity_windowfocuschanged")) {
			processBA.raiseEvent2(
					null,
					true,
					"activity_windowfocuschanged",
					false,
					hasFocus);
		}
	}

	private class B4AMenuItemsClickListener
			implements android.view.MenuItem.OnMenuItemClickListener
	{
		private final String eventName;

		public B4AMenuItemsClickListener(
				String eventName)
		{
			this.eventName = eventName;
		}

		public boolean onMenuItemClick(
				android.view.MenuItem item)
		{
			// Raises eventName_click from the UI thread with the item title as the sender; for
			// event name mnu1 that is mnu1_click.
			processBA.raiseEventFromUI(
					item.getTitle(),
					eventName + "_click");
			return true;
		}
	}

	/**
	 * The returned Class is what StartActivity and httpjob initialisation use to refer to this
	 * activity.
	 */
	public static Class<?> getObject()
	{
		return act_kontorkhanmenu.class;
	}

	@Override
	protected void onActivityResult(
			int requestCode,
			int resultCode,
			android.content.Intent data)
	{
		// processBA handles the result first; the hook then receives only the request and result
		// codes.
		processBA.onActivityResult(
				requestCode,
				resultCode,
				data);
		processBA.runHook(
				"onactivityresult",
				this,
				new Object[]
						{requestCode, resultCode});
	}

	private static void initializeGlobals()
	{
		// Raising globals runs _globals, which recreates the view wrapper fields.
		processBA.raiseEvent2(
				null,
				true,
				"globals",
				false,
				(Object[]) null);
	}

	@Override
	public boolean onKeyDown(
			int keyCode,
			android.view.KeyEvent event)
	{
		// Key handling order is the hook, then activity_keypress if it exists; on API 18 and up a
		// back key is posted to the handler and consumed at once, while other keys are handled
		// inline.
		if (processBA.runHook(
				"onkeydown",
				this,
				new Object[]
						{keyCode, event})) {
			return true;
		}
		if (onKeySubExist == null) {
			onKeySubExist = processBA.subExists(
					"activity_keypress");
		}
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.keyCode = keyCode;
				BA.handler.post(
						hk);
				return true;
			}
			else {
				if (new HandleKeyDelayed().runDirectly(
						keyCode))
					return true;
			}
		}
		return super.onKeyDown(
				keyCode,
				event);
	}

	private class HandleKeyDelayed
			implements Runnable
	{
		int keyCode;

		public void run()
		{
			runDirectly(
					keyCode);
		}

		public boolean runDirectly(
				int keyCode)
		{
			// A null or true result counts as handled; for example, if the sub returns false for
			// the back key, the activity finishes, and for any other key the default handling
			// runs.
			Boolean res = (Boolean) processBA.raiseEvent2(
					_activity,
					false,
					"activity_keypress",
					false,
					keyCode);
			if (res == null || res) {
				return true;
			}
			// an unhandled back key closes the activity
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}

	@Override
	public boolean onKeyUp(
			int keyCode,
			android.view.KeyEvent event)
	{
		if (processBA.runHook(
				"onkeyup",
				this,
				new Object[]
						{keyCode, event})) {
			return true;
		}
		// Same lookup caching as for key presses, but for activity_keyup.
		if (onKeyUpSubExist == null) {
			onKeyUpSubExist = processBA.subExists(
					"activity_keyup");
		}
		if (onKeyUpSubExist) {
			Boolean r = (Boolean) processBA.raiseEvent2(
					_activity,
					false,
					"activity_keyup",
					false,
					keyCode);
			if (r == null || r) {
				return true;
			}
		}
		return super.onKeyUp(
				keyCode,
				event);
	}

	@Override
	public void onNewIntent(
			android.content.Intent intent)
	{
		super.onNewIntent(
				intent);
		// Replacing the stored intent makes getIntent return the newest intent.
		this.setIntent(
				intent);
		processBA.runHook(
				"onnewintent",
				this,
				new Object[]
						{intent});
	}

	@Override
	public void onPause()
	{
		super.onPause();
		// A null _activity means afterFirstLayout never ran, so there is nothing to pause.
		if (_activity == null)
		{
			return;
		}
		if (this != mostCurrent) {
			return;
		}
		Msgbox.dismiss(
				true);
		if (!dontPause) {
			BA.LogInfo(
					"** Activity (act_kontorkhanmenu) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
		}
		else {
			BA.LogInfo(
					"** Activity (act_kontorkhanmenu) Pause event (activity is not paused). **");
		}
		if (mostCurrent != null) {
			// activity_pause receives whether the activity is finishing, which activity_pause
			// treats as the user-closed flag.
			processBA.raiseEvent2(
					_activity,
					true,
					"activity_pause",
					false,
					activityBA.activity.isFinishing());
		}
		if (!dontPause) {
			processBA.setActivityPaused(
					true);
			mostCurrent = null;
		}
		// An instance that pauses without finishing is remembered, so a new instance created later
		// can finish it.
		if (!activityBA.activity.isFinishing()) {
			previousOne = new WeakReference<Activity>(
					this);
		}
		Msgbox.isDismissing = false;
		processBA.runHook(
				"onpause",
				this,
				null);
	}
	
	@Override
	public void onDestroy() {
        super.onDestroy();
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

	@Override
	public void onResume()
	{
		super.onResume();
		mostCurrent = this;
		Msgbox.isDismissing = false;
		if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
			// Resume is posted to the handler instead of raised inline, so activity_resume runs
			// after onResume has returned.
			ResumeMessage rm = new ResumeMessage(
					mostCurrent);
			BA.handler.post(
					rm);
		}
		processBA.runHook(
				"onresume",
				this,
				null);
	}
	
	private static class ResumeMessage
			implements Runnable
	{
		private final WeakReference<Activity> activity;

		public ResumeMessage(
				Activity activity)
		{
			this.activity = new WeakReference<Activity>(
					activity);
		}

		public void run()
		{
			// The post is dropped if the instance that posted it is no longer current, for example
			// after an onPause that cleared mostCurrent.
			act_kontorkhanmenu current = mostCurrent;
			if (current == null || current != activity.get()) {
				return;
			}
			processBA.setActivityPaused(
					false);
			BA.LogInfo(
					"** Activity (act_kontorkhanmenu) Resume **");
			if (current != mostCurrent) {
				return;
			}
			processBA.raiseEvent(
					current._activity,
					"activity_resume",
					(Object[]) null);
		}
	}

	public void onRequestPermissionsResult(
			int requestCode,
			String[] permissions,
			int[] grantResults)
	{
		// One activity_permissionresult event is raised per permission; a grant value of 0
		// (PERMISSION_GRANTED) becomes true, so two requested permissions produce two events.
		for (int i = 0; i < permissions.length; i++) {
			Object[] o = new Object[]
					{permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(
					null,
					null,
					0,
					"activity_permissionresult",
					true,
					o);
		}
	}

	public static void initializeProcessGlobals()
	{
		try {
			// Process globals are set through main's initializeProcessGlobals found by reflection;
			// any failure becomes a RuntimeException.
			Class.forName(
					BA.applicationContext.getPackageName() + ".main").getMethod(
					"initializeProcessGlobals").invoke(
					null,
					null);
		} catch (Exception e) {
			throw new RuntimeException(
					e);
		}
	}

	static class WaitForLayout
			implements Runnable
	{
		public void run()
		{
			// Polls every 5 ms while the layout width is 0; once it has a size, the layout params
			// are fixed to the measured size and afterFirstLayout runs only once.
			if (afterFirstLayout) {
				return;
			}
			if (mostCurrent == null) {
				return;
			}
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(
						this,
						5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}

	/**
	 * Loads the layout, shows the app and user names, and reads both tables into the shared
	 * publicvar lists with their counts shown; dore index 0 is activated before the kontor list
	 * loads.
	 */
	public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("L_KontorKhanMenu",mostCurrent.activityBA);
mostCurrent._lblappname.setText(BA.ObjectToCharSequence(mostCurrent._mycode._appname));
mostCurrent._lbl_username.setText(BA.ObjectToCharSequence(mostCurrent._publicvar._user.fullname));
mostCurrent._publicvar._listdore = mostCurrent._dbutils._executememorytable(mostCurrent.activityBA,mostCurrent._publicvar._sql2,"select * from tbl_DoreKontorKhaniList",(String[])(Common.Null),0);
mostCurrent._lbldorecount.setText(BA.ObjectToCharSequence(mostCurrent._publicvar._listdore.getSize()));
// fill the combo box with the names of the periods
{
final int step35 = 1;
final int limit35 = mostCurrent._publicvar._listdore.getSize()-1;
// Runs i from 0 to size-1; with an empty list the limit is -1, so nothing is added.
for (int i = 0; (step35 > 0 && i <= limit35) || (step35 < 0 && i >= limit35); i = ((int)(0 + i + step35)) ) {
String[] _dore = (String[])(mostCurrent._publicvar._listdore.Get(i));
mostCurrent._cmb_dorelist._cmbbox.Add(_dore[1]);
 }
};
mostCurrent._publicvar._fillactivdore(mostCurrent.activityBA,0);
mostCurrent._publicvar._listkontor = mostCurrent._dbutils._executememorytable(mostCurrent.activityBA,mostCurrent._publicvar._sql2,"select * from Tbl_KontorList",(String[])(Common.Null),0);
mostCurrent._lbl_kontorcount.setText(BA.ObjectToCharSequence(mostCurrent._publicvar._listkontor.getSize()));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// The stored Tartib value row checks _rbradif; any other value checks _rbgoup.
if ((mostCurrent._mycode._getsetting(mostCurrent.activityBA,"setting.dat","Tartib","row")).equals("row")) {
mostCurrent._rbradif.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._rbgoup.setChecked(anywheresoftware.b4a.keywords.Common.True);
 };
// Recomputes the read count and _activerow for the active dore on every resume.
_getreadcount();
return "";
}
/**
 * Starts the resumable sub with no parent; this first resume runs state 0 until it waits for
 * jobdone.
 */
public static void  _btngetdorelist_click() throws Exception{
ResumableSub_btnGetDoreList_Click rsub = new ResumableSub_btnGetDoreList_Click(null);
rsub.resume(processBA, null);
}
/**
 * The state path is 0 (send), 17 (job back), 1, 3 (parse), 4, 6 (replace table), 7, 9 (reload),
 * 10, the loop 18/12/19, then 13, 14, 15, 16 and -1; a failed branch jumps straight to a later
 * state.
 */
public static class ResumableSub_btnGetDoreList_Click extends BA.ResumableSub {
public ResumableSub_btnGetDoreList_Click(caspian.futurec.ir.act_kontorkhanmenu parent) {
this.parent = parent;
}
caspian.futurec.ir.act_kontorkhanmenu parent;
httpjob _j = null;
JSONParser _js = null;
Map _m = null;
String _message = "";
boolean _success = false;
List _lst = null;
boolean _b = false;
int _i = 0;
String[] _dore = null;
int step27;
int limit27;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The progress dialog is hidden in state 17 whatever the job's outcome.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("لطفا منتظر بمانید ..."));
_j = new httpjob();
_j._initialize(processBA,"",act_kontorkhanmenu.getObject());
// Posts an empty multipart form; the server is identified by the site URL and the user token
// header.
_j._postmultipart(mostCurrent._mycode._siteurl +"/api/remote/GetDoreKontorKhaniList",AbsObjectWrapper.ConvertToWrapper(new Map(), anywheresoftware.b4a.keywords.Common.Null),AbsObjectWrapper.ConvertToWrapper(new List(), anywheresoftware.b4a.keywords.Common.Null));
_j._getrequest().SetHeader("Cache-Control","no-cache");
_j._getrequest().SetHeader("token",mostCurrent._publicvar._user.token);
// resumes in state 17 when the job is done
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _j);
this.state = 17;
return;

case 1:
//if
this.state = 16;
// A failed job goes to state 16 and ends without parsing anything.
if (_j._success) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.LogImpl("826673163",_j._getstring(),0);
_js = new JSONParser();
// The body is parsed as a JSON object whose message is shown as a toast, whose success flag gates
// the update and whose data holds the rows.
_js.Initialize(_j._getstring());
_m = _js.NextObject();
_message = BA.ObjectToString(_m.Get("message"));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_message),anywheresoftware.b4a.keywords.Common.True);
_success = BA.ObjectToBoolean(_m.Get("success"));
if (true) break;

case 4:
//if
this.state = 15;
if (_success) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
// The table is emptied before the server rows are inserted, and the insert result decides whether
// the lists and combo are reloaded.
mostCurrent._publicvar._sql2.ExecNonQuery("delete from tbl_DoreKontorKhaniList");
_lst = AbsObjectWrapper.ConvertToWrapper(new List(), _m.Get("data"));
_b = mostCurrent._dbutils._insertmaps(mostCurrent.activityBA,mostCurrent._publicvar._sql2,"tbl_DoreKontorKhaniList",_lst);
if (true) break;

case 7:
//if
this.state = 14;
if (_b) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("اطلاعات با موفقیت ذخیره شد"),BA.ObjectToCharSequence(""),processBA);
// The reloaded list drives both the count label and the combo, emptied here and refilled below.
mostCurrent._publicvar._listdore = mostCurrent._dbutils._executememorytable(mostCurrent.activityBA,mostCurrent._publicvar._sql2,"select * from tbl_DoreKontorKhaniList",(String[])(anywheresoftware.b4a.keywords.Common.Null),0);
mostCurrent._lbldorecount.setText(BA.ObjectToCharSequence(mostCurrent._publicvar._listdore.getSize()));
mostCurrent._cmb_dorelist._cmbbox.Clear();
if (true) break;

case 10:
//for
this.state = 13;
// Loop bounds live in fields, not locals, because a resumable sub's state must survive between
// resume calls.
this.step27 = 1;
this.limit27 = mostCurrent._publicvar._listdore.getSize()-1;
_i = 0 ;
this.state = 18;
if (true) break;

case 12:
this.state = 19;
_dore = (String[])(mostCurrent._publicvar._listdore.Get(_i));
// Rows are added to the emptied combo in the same order as _listdore.
mostCurrent._cmb_dorelist._cmbbox.Add(_dore[1]);
if (true) break;

case 13:
this.state = 14;
if (true) break;

case 14:
this.state = 15;
if (true) break;

case 15:
this.state = 16;
if (true) break;

case 16:
this.state = -1;
if (true) break;

case 17:
this.state = 1;
_j = (httpjob) result[0];
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (true) break;

case 18:
this.state = 13;
// For a size of 3 the limit is 2, so _i goes 0, 1, 2 through state 12, and at _i of 3 control
// moves to state 13.
if ((step27 > 0 && _i <= limit27) || (step27 < 0 && _i >= limit27)) this.state = 12;
if (true) break;

case 19:
this.state = 18;
_i = ((int)(0 + _i + step27)) ;
if (true) break;
            }
        }
    }
}
/**
 * Works like the dore download, but for Tbl_KontorList.
 */
public static void  _btngetontorlist_click() throws Exception{
ResumableSub_BtnGetontorList_Click rsub = new ResumableSub_BtnGetontorList_Click(null);
rsub.resume(processBA, null);
}
/**
 * The state path is 0, 13, 1, 3, 4, 6, 7, 9, 10, 11, 12 and then -1; this sub has no combo box to
 * refill.
 */
public static class ResumableSub_BtnGetontorList_Click extends BA.ResumableSub {
public ResumableSub_BtnGetontorList_Click(caspian.futurec.ir.act_kontorkhanmenu parent) {
this.parent = parent;
}
caspian.futurec.ir.act_kontorkhanmenu parent;
httpjob _j = null;
JSONParser _js = null;
Map _m = null;
String _message = "";
boolean _success = false;
List _lst = null;
boolean _b = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("لطفا منتظر بمانید ..."));
_j = new httpjob();
_j._initialize(processBA,"",act_kontorkhanmenu.getObject());
_j._postmultipart(mostCurrent._mycode._siteurl +"/api/remote/GetKontorList",AbsObjectWrapper.ConvertToWrapper(new Map(), anywheresoftware.b4a.keywords.Common.Null),AbsObjectWrapper.ConvertToWrapper(new List(), anywheresoftware.b4a.keywords.Common.Null));
_j._getrequest().SetHeader("Cache-Control","no-cache");
_j._getrequest().SetHeader("token",mostCurrent._publicvar._user.token);
// resumes in state 13 when the job is done
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _j);
this.state = 13;
return;

case 1:
//if
this.state = 12;
if (_j._success) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.LogImpl("826607627",_j._getstring(),0);
_js = new JSONParser();
_js.Initialize(_j._getstring());
_m = _js.NextObject();
_message = BA.ObjectToString(_m.Get("message"));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_message),anywheresoftware.b4a.keywords.Common.True);
_success = BA.ObjectToBoolean(_m.Get("success"));
if (true) break;

case 4:
//if
this.state = 11;
if (_success) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
mostCurrent._publicvar._sql2.ExecNonQuery("delete from Tbl_KontorList");
_lst = AbsObjectWrapper.ConvertToWrapper(new List(), _m.Get("data"));
_b = mostCurrent._dbutils._insertmaps(mostCurrent.activityBA,mostCurrent._publicvar._sql2,"Tbl_KontorList",_lst);
if (true) break;

case 7:
//if
this.state = 10;
if (_b) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("اطلاعات با موفقیت ذخیره شد"),BA.ObjectToCharSequence(""),processBA);
// Reloading the list updates only the kontor count label.
mostCurrent._publicvar._listkontor = mostCurrent._dbutils._executememorytable(mostCurrent.activityBA,mostCurrent._publicvar._sql2,"select * from Tbl_KontorList",(String[])(anywheresoftware.b4a.keywords.Common.Null),0);
mostCurrent._lbl_kontorcount.setText(BA.ObjectToCharSequence(mostCurrent._publicvar._listkontor.getSize()));
if (true) break;

case 10:
this.state = 11;
if (true) break;

case 11:
this.state = 12;
if (true) break;

case 12:
this.state = -1;
if (true) break;

case 13:
this.state = 1;
_j = (httpjob) result[0];
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (true) break;
            }
        }
    }
}
/**
 * Counts tbl_NewMeter rows whose Dore_id equals the active dore id, which is appended as a number
 * into the SQL text.
 */
public static String  _btnreadkontorslist_click() throws Exception{
int _did = 0;
_did = mostCurrent._publicvar._activedorerecord.id;
mostCurrent._publicvar._listsabtidore = mostCurrent._dbutils._executememorytable(mostCurrent.activityBA,mostCurrent._publicvar._sql2,"select * from tbl_NewMeter where Dore_id="+BA.NumberToString(_did),(String[])(anywheresoftware.b4a.keywords.Common.Null),0);
mostCurrent._lblreadkontorslist.setText(BA.ObjectToCharSequence(mostCurrent._publicvar._listsabtidore.getSize()));
return "";
}
public static String  _btnsendkontorlist_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._listreadrecords_act.getObject());
return "";
}
public static String  _btnstartkontorkhani_click() throws Exception{
// Both lists must be non-empty before reading starts; otherwise a message is shown and the method
// returns.
if (mostCurrent._publicvar._listdore.getSize()==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("دریافت دوره را بزنید"),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
return "";
 };
if (mostCurrent._publicvar._listkontor.getSize()==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("دریافت لیست کنتورها را بزنید"),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
return "";
 };
// The dore chosen in the combo becomes active before its progress is checked.
mostCurrent._publicvar._fillactivdore(mostCurrent.activityBA,mostCurrent._cmb_dorelist._getselectedindex());
// With every meter of the period read, there is no next one to load.
if (mostCurrent._publicvar._activerow>=mostCurrent._publicvar._listkontor.getSize()) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("همه کنتورهای این دوره خوانده شده است"),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
return "";
 };
// The next kontor record is loaded at _activerow before the reading activity starts.
_getnextkontor4readeddata();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._readnewmeter_act.getObject());
return "";
}
public static String  _cmb_dorelist_selectedindexchanged(int _index) throws Exception{
mostCurrent._publicvar._fillactivdore(mostCurrent.activityBA,_index);
_getreadcount();
return "";
}
/**
 * Reloads the list ordered by GroupRead when _rbgoup is checked, otherwise by RowRead, so
 * _activerow indexes that order; the caller's check keeps _activerow below the list size.
 */
public static String  _getnextkontor4readeddata() throws Exception{
if (mostCurrent._rbgoup.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._publicvar._listkontor = mostCurrent._dbutils._executememorytable(mostCurrent.activityBA,mostCurrent._publicvar._sql2,"select * from Tbl_KontorList Order by GroupRead",(String[])(anywheresoftware.b4a.keywords.Common.Null),0);
 }else {
mostCurrent._publicvar._listkontor = mostCurrent._dbutils._executememorytable(mostCurrent.activityBA,mostCurrent._publicvar._sql2,"select * from Tbl_KontorList Order by RowRead",(String[])(anywheresoftware.b4a.keywords.Common.Null),0);
 };
// The row at _activerow becomes the active kontor record; for example, _activerow 5 picks the
// sixth row in the chosen order.
mostCurrent._publicvar._activekontorrecord = mostCurrent._publicvar._fillkontorrecord(mostCurrent.activityBA,(String[])(mostCurrent._publicvar._listkontor.Get(mostCurrent._publicvar._activerow)));
return "";
}
/**
 * Sets _activerow to the number of tbl_NewMeter rows for the active dore; for example, 4 saved
 * rows make the fifth kontor the next one, and 0 rows reset it to 0 with a message.
 */
public static String  _getreadcount() throws Exception{
List _lst = null;
_lst = mostCurrent._dbutils._executememorytable(mostCurrent.activityBA,mostCurrent._publicvar._sql2,"select * from tbl_NewMeter where Dore_id= "+BA.NumberToString(mostCurrent._publicvar._activedorerecord.id),(String[])(anywheresoftware.b4a.keywords.Common.Null),0);
mostCurrent._lblreadkontorslist.setText(BA.ObjectToCharSequence(_lst.getSize()));
if (_lst.getSize()==0) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("برای این دوره هنوز رکودی ثبت نشده است"),BA.ObjectToCharSequence(""),processBA);
mostCurrent._publicvar._activerow = 0;
 }else {
mostCurrent._publicvar._activerow = _lst.getSize();
 };
return "";
}
/**
 * Runs through the globals event on every create, so each instance gets new wrapper objects.
 */
public static String  _globals() throws Exception{
mostCurrent._lbl_username = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_kontorcount = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbldorecount = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._cmb_dorelist = new b4xcombobox();
mostCurrent._lblappname = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblreadkontorslist = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._rbradif = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._rbgoup = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
return "";
}
/**
 * The body is empty; the download subs get their job through WaitFor on jobdone.
 */
public static void  _jobdone(caspian.futurec.ir.httpjob _j) throws Exception{
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Only a check stores a value, grup here and row in _rbradif_checkedchange, and activity_resume
 * reads these values back.
 */
public static String  _rbgoup_checkedchange(boolean _checked) throws Exception{
if (_checked==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._mycode._setsetting(mostCurrent.activityBA,"setting.dat","Tartib","grup");};
return "";
}
public static String  _rbradif_checkedchange(boolean _checked) throws Exception{
if (_checked==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._mycode._setsetting(mostCurrent.activityBA,"setting.dat","Tartib","row");};
return "";
}
}
