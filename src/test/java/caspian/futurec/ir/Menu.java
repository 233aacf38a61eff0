/*
 * Test helpers that start the menu activity as a fresh process would. reset clears the statics of
 * main and act_kontorkhanmenu, so initializeProcessGlobals runs again. seed copies the asset
 * database to kdb/db.db and runs the given inserts, and open builds the activity and idles 100 ms
 * so posted startup work can run. click, pick and combo drive and read views through their tag or
 * the combo's spinner.
 */
package caspian.futurec.ir;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Spinner;

import anywheresoftware.b4a.BA;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Opens the menu as the app starts it, on a database the test fills. */
class Menu {
	/**
	 * Two periods with ids 7 and 9; the download tests check that server rows replace them.
	 */
	static final String PERIODS = "insert into tbl_DoreKontorKhaniList values (7,'Azar','2024-11-21','2024-12-20','t7','A7'),(9,'Dey','2024-12-21','2025-01-19','t9','A9')";
	/**
	 * Three meters, so the meter count label starts at 3.
	 */
	static final String METERS = "insert into Tbl_KontorList values (101,'h1','s1','Ali',2,3,'d','1','x',1,'m'),(102,'h2','s2','Reza',1,2,'d','1','x',1,'m'),(103,'h3','s3','Sara',3,1,'d','1','x',1,'m')";
	static final String READS = "insert into tbl_NewMeter values (1,101,9,'p',0,50,1,'x','d','t','Ali'),(2,102,9,'p',0,60,1,'x','d','t','Reza')";

	/** A new process: the app's statics start again, with this test's application. */
	static Application reset() {
		Application app = RuntimeEnvironment.getApplication();
		// Static BA code then resolves its context to the application of this test.
		BA.applicationContext = app;
		act_kontorkhanmenu.processBA = null;
		main.processGlobalsRun = false;
		return app;
	}

	/** The device's database, as the first run leaves it, with these statements run. */
	static void seed(String... sql) throws Exception {
		// reset runs first, so the path lies under the current test's files directory.
		File dir = new File(reset().getFilesDir(), "kdb");
		dir.mkdirs();
		File db = new File(dir, "db.db");
		try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("db.db")) {
			// REPLACE_EXISTING overwrites a database left by an earlier test.
			Files.copy(in, db.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		// Flag 0 is OPEN_READWRITE, which lets the given inserts write.
		SQLiteDatabase d = SQLiteDatabase.openDatabase(db.getPath(), null, 0);
		for (String s : sql)
			d.execSQL(s);
		d.close();
	}

	static act_kontorkhanmenu open() {
		reset();
		Robolectric.buildActivity(act_kontorkhanmenu.class).setup();
		idle(100);
		return act_kontorkhanmenu.mostCurrent;
	}

	static void idle(long ms) {
		// Runs the main looper's tasks that fall due within ms, advancing the clock as it goes.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Taps the menu's view with this tag. */
	static void click(act_kontorkhanmenu m, String tag) {
		// The tag is searched across the whole window. The 10 ms idle lets work posted by the
		// click handler run.
		m.getWindow().getDecorView().findViewWithTag(tag).performClick();
		idle(10);
	}

	/** The user picks the combo's item. */
	static void pick(act_kontorkhanmenu m, int index) {
		m._cmb_dorelist._cmbbox.getObject().setSelection(index);
		idle(10);
	}

	static String combo(act_kontorkhanmenu m) {
		Spinner s = m._cmb_dorelist._cmbbox.getObject();
		StringBuilder b = new StringBuilder();
		// A spinner with no adapter gives an empty string.
		for (int i = 0; s.getAdapter() != null && i < s.getAdapter().getCount(); i++)
			b.append(i == 0 ? "" : ",").append(s.getAdapter().getItem(i));
		return b.toString();
	}
}
