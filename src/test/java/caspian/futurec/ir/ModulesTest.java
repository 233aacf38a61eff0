/*
 * Tests the app's shared modules directly: publicvar's database set-up and record builders,
 * mycode's settings file and Jalali dates, the Farsi message boxes of mycode and myintent, the
 * checkbox image and the textplus set-up. Subs that need no activity get a null BA. The rest use
 * the activityBA of a menu opened by Menu.open. start() plays a process start, and rows() reads
 * tables back through dbutils so results compare as text.
 */
package caspian.futurec.ir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import Plus.Text.textplus;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ModulesTest {
	/** A process start: the module's globals, then its database. */
	private static void start() throws Exception {
		// The globals run first and then the database. The second start in
		// intializdbCopiesOnceAndResets relies on this to find the lists and the active record
		// emptied while the table rows remain.
		Menu.reset();
		publicvar._process_globals();
		publicvar._intializdb(null);
	}

	private static List rows(String sql, String... args) throws Exception {
		// Each row comes back as a String[] of its columns, which is why even a count is compared
		// as text, such as "0".
		return dbutils._executememorytable(null, publicvar._sql2, sql, args, 0);
	}

	private static String face(Typeface t) {
		// The tests match only the end of this name, so the font file counts and not the folder it
		// was loaded from.
		return shadowOf(t).getFontDescription().getFamilyName();
	}

	/** First run copies and opens db.db; a later run keeps the data and resets lists and records. */
	@Test
	public void intializdbCopiesOnceAndResets() throws Exception {
		start();
		File files = BA.applicationContext.getFilesDir();
		assertEquals(new File(files, "kdb").getPath(), publicvar._pathdb);
		assertTrue(new File(files, "kpic").isDirectory());
		assertEquals(new File(files, "kpic").getPath(), publicvar._pathpic);
		assertEquals("0", ((String[]) rows("select count(*) from Tbl_KontorList").Get(0))[0]);
		// The table, the list and the active record are all changed before a second start to show
		// which of them survive it. The row stays, so the database is not copied over again, while
		// the list and the record are reset.
		publicvar._sql2.ExecNonQuery2("insert into tbl_DoreKontorKhaniList (id, Onvan) values (?, ?)", new Object[] {5, "Mehr"});
		publicvar._listdore.Add("x");
		publicvar._activedorerecord.id = 5;
		start();
		assertEquals(new File(files, "kdb").getPath(), publicvar._pathdb);
		assertEquals("Mehr", ((String[]) rows("select Onvan from tbl_DoreKontorKhaniList").Get(0))[0]);
		assertEquals(0, publicvar._listdore.getSize());
		assertEquals(0, publicvar._activedorerecord.id);
	}

	/** The active period, a meter and a reading record from table rows. */
	@Test
	public void recordsFromTableRows() throws Exception {
		Menu.seed(Menu.PERIODS);
		start();
		// Index 0 of the list that start() left still leaves the active id at 0. Only after the
		// list is loaded from the table does index 1 give period 9 with all five fields.
		publicvar._fillactivdore(null, 0);
		assertEquals(0, publicvar._activedorerecord.id);
		publicvar._listdore = rows("select * from tbl_DoreKontorKhaniList");
		publicvar._fillactivdore(null, 1);
		publicvar._dorerecord_ d = publicvar._activedorerecord;
		assertEquals("9 Dey 2024-12-21 2025-01-19 t9", d.id + " " + d.onvan + " " + d.startDate + " " + d.endDate + " " + d.tozihat);
		// The values go in table column order. The check covers eight of the eleven, leaving "h",
		// "s" and the 1 unchecked.
		publicvar._sql2.ExecNonQuery2("insert into Tbl_KontorList values (?,?,?,?,?,?,?,?,?,?,?)", new Object[] {104, "h", "s", "Nima", 5, 6, "1402/01/05", "3/4", "tz", 1, "mz"});
		publicvar._kontorrecord_ k = publicvar._fillkontorrecord(null, (String[]) rows("select * from Tbl_KontorList where CodeEshterak = ?", "104").Get(0));
		assertEquals("104 Nima 5 6 1402/01/05 3/4 tz mz", k.codeEshterak + " " + k.nameCo + " " + k.groupRead + " " + k.rowRead + " " + k.tarikhNasb + " " + k.sizeLole + " " + k.tozihat + " " + k.mojavez);
		publicvar._sql2.ExecNonQuery2("insert into tbl_NewMeter values (?,?,?,?,?,?,?,?,?,?,?)", new Object[] {3, 104, 9, "p.jpg", 1, 75, 2, "tz", "1403/10/02", "10:30", "Nima"});
		publicvar._meterrecord_ r = publicvar._fillmeterrecord(null, (String[]) rows("select * from tbl_NewMeter where Dore_id = ?", "9").Get(0));
		assertEquals("3 104 9 p.jpg 1 75 2 tz 1403/10/02 10:30 Nima", r.idr + " " + r.kontor_id + " " + r.Dore_id + " " + r.pic + " " + r.Sended + " " + r.megdar + " " + r.Active + " " + r.Tozihat + " " + r.CreateDate + " " + r.CreateTime + " " + r.CoName);
	}

	/** Settings stored, replaced and removed; the default when the file or the key is missing. */
	@Test
	public void settings() throws Exception {
		Menu.reset();
		// Removing from a file that does not exist must not create it, and reading from it then
		// gives the default.
		mycode._removesetting(null, "s.dat", "k");
		assertFalse(new File(BA.applicationContext.getFilesDir(), "s.dat").exists());
		assertEquals("d", mycode._getsetting(null, "s.dat", "k", "d"));
		mycode._setsetting(null, "s.dat", "k", "مقدار");
		mycode._setsetting(null, "s.dat", "n", "1");
		// The second write of n replaces the first, so n reads "2", and removing k later leaves n
		// in place.
		mycode._setsetting(null, "s.dat", "n", "2");
		assertEquals("مقدار", mycode._getsetting(null, "s.dat", "k", "d"));
		assertEquals("d", mycode._getsetting(null, "s.dat", "x", "d"));
		mycode._removesetting(null, "s.dat", "k");
		assertEquals("d", mycode._getsetting(null, "s.dat", "k", "d"));
		assertEquals("2", mycode._getsetting(null, "s.dat", "n", "d"));
	}

	/** Jalali dates, padded by _getdate, unpadded from a date-time text; short text throws. */
	@Test
	public void persianDates() throws Exception {
		Menu.reset();
		// 20 March 2024 is 1 Farvardin 1403, and the day before is 29 Esfand 1402. 20 March 2025
		// is 30 Esfand, because 1403 is a leap year. Month and day are zero-padded here.
		assertEquals("1403/01/01", mycode._getdate(null, 2024, 3, 20));
		assertEquals("1402/12/29", mycode._getdate(null, 2024, 3, 19));
		assertEquals("1403/12/30", mycode._getdate(null, 2025, 3, 20));
		// From a date-time text only the date counts, and month and day come back unpadded, as in
		// 1402/1/1.
		assertEquals("1402/1/1", mycode._gregorian_to_jalali(null, "2023-03-21T08:15:00"));
		assertEquals("1403/7/1", mycode._gregorian_to_jalali(null, "2024-09-22"));
		try {
			// With a one-digit month the text is too short for the method, which must throw
			// StringIndexOutOfBoundsException; fail() ends the test if it returns.
			mycode._gregorian_to_jalali(null, "2024-9-22");
			fail();
		} catch (StringIndexOutOfBoundsException e) {
		}
	}

	/** Both Farsi boxes show the text centred in yekan, and their back button closes them. */
	@Test
	public void farsiMessageBoxes() throws Exception {
		act_kontorkhanmenu m = Menu.open();
		mycode._msgboxfarsi(m.activityBA, "ذخیره شد");
		closesBox("ذخیره شد");
		myintent._msgboxfarsi(m.activityBA, "خطا");
		closesBox("خطا");
	}

	private static void closesBox(String text) {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		TextView t = (TextView) ((ShadowAlertDialog) shadowOf(d)).getCustomTitleView();
		// The text sits in the custom title view, with a line holding a single space above it and
		// another below.
		assertEquals(" \n" + text + "\n ", t.getText().toString());
		assertEquals(Gravity.CENTER, t.getGravity());
		assertTrue(face(t.getTypeface()).endsWith("yekan.ttf"));
		Button back = d.getButton(DialogInterface.BUTTON_NEUTRAL);
		assertEquals("بازگشت", back.getText().toString());
		assertTrue(face(back.getTypeface()).endsWith("yekan.ttf"));
		// Clicking the back button must close the box, and the idle lets queued main-thread work
		// run before isShowing is read.
		back.performClick();
		Menu.idle(10);
		assertFalse(d.isShowing());
	}

	/** The toggle shows checkbox_on (green) when checked and checkbox_off (grey) otherwise. */
	@Test
	public void checkboxImages() throws Exception {
		act_kontorkhanmenu m = Menu.open();
		ToggleButtonWrapper t = new ToggleButtonWrapper();
		t.setObject(new ToggleButton(m));
		// The sub runs once on a fresh toggle, and later setChecked calls alone change the centre
		// pixel. So the background follows the checked state by itself, with no further call.
		mycode._changecheckboximage(m.activityBA, t);
		assertEquals(0xFFBDBDBD, centre(t));
		t.setChecked(true);
		assertEquals(0xFF2E7D32, centre(t));
		t.setChecked(false);
		assertEquals(0xFFBDBDBD, centre(t));
	}

	private static int centre(ToggleButtonWrapper t) {
		return ((BitmapDrawable) t.getObject().getBackground().getCurrent()).getBitmap().getPixel(24, 24);
	}

	/** A textplus field gets the icon font and character, a hidden hint, sizes and yekan. */
	@Test
	public void textplusField() throws Exception {
		act_kontorkhanmenu m = Menu.open();
		PanelWrapper p = new PanelWrapper();
		p.Initialize(m.activityBA, "p");
		// textplus builds its views into a parent, so a panel is first added to the activity's
		// layout at 0,0, sized 400 by 90.
		m.activityBA.vg.addView(p.getObject(), new BALayout.LayoutParams(0, 0, 400, 90));
		textplus tx = new textplus();
		tx._initialize(m.activityBA, "tx");
		tx._designercreateview(p.getObject());
		mycode._settextplus(m.activityBA, tx, 0xE0CD);
		TextView icon = tx._icon.getObject();
		assertEquals("\uE0CD", icon.getText().toString());
		assertTrue(face(icon.getTypeface()).endsWith("b4x_materialicons.ttf"));
		assertEquals(View.GONE, tx._hint.getObject().getVisibility());
		EditText e = tx._getedittext().getObject();
		assertTrue(face(e.getTypeface()).endsWith("yekan.ttf"));
		DisplayMetrics dm = m.getResources().getDisplayMetrics();
		// The sizes are set in sp, 22 for the icon and 14 for the text box, and are compared in
		// pixels for this screen with a 0.01 tolerance.
		assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22, dm), icon.getTextSize(), 0.01);
		assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, dm), e.getTextSize(), 0.01);
		e.requestFocus();
		// Focus on the text box turns the icon red, and the idle gives that change time before the
		// colour is read.
		Menu.idle(700);
		assertEquals(Color.RED, icon.getCurrentTextColor());
	}
}
