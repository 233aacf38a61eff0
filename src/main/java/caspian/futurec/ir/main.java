/*
 * Sets up the process once: a flag makes every later call return at once, until something clears
 * processGlobalsRun, as the tests' reset does. The steps run in a fixed order: each module's
 * globals, then the database through processBA, then the app's name and the site address from
 * setting.dat.
 */
package caspian.futurec.ir;

import anywheresoftware.b4a.BA;

/**
 * The process start, looked up by act_kontorkhanmenu: runs each module's process globals once,
 * then opens the database and reads the app's name and the server's address.
 */
public class main {
	static boolean processGlobalsRun;

	public static void initializeProcessGlobals() throws Exception {
		if (processGlobalsRun) {
			return;
		}
		// The flag is set before the work, so a throw partway through still leaves it set, and a
		// later call won't run the steps again.
		processGlobalsRun = true;
		act_kontorkhanmenu._process_globals();
		publicvar._process_globals();
		filedata._process_globals();
		mycode._process_globals();
		myintent._process_globals();
		BA ba = act_kontorkhanmenu.processBA;
		publicvar._intializdb(ba);
		// The app's name is the application label that the package manager reports.
		mycode._appname = ba.context.getApplicationInfo().loadLabel(ba.context.getPackageManager()).toString();
		// The stand-in server of stubs/server listens here unless the setting names another.
		mycode._siteurl = mycode._getsetting(ba, "setting.dat", "SiteUrl", "http://127.0.0.1:8080");
	}
}
