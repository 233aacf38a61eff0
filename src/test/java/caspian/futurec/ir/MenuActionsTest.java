/*
 * Drives the menu activity act_kontorkhanmenu under Robolectric. Each test seeds the tables
 * through Menu.seed, opens the menu, and picks a period or clicks a control by its name. It then
 * checks the labels, publicvar's static lists and active record, the stored reading order, or what
 * the menu showed or launched. message(), started() and shown() read that output from the latest
 * alert dialog, the queue of started intents and the launched screen.
 */
package caspian.futurec.ir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuActionsTest {
	private static String message() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	/**
	 * Robolectric hands out each started intent once and gives null when none is left, so every
	 * call consumes one launch.
	 */
	private static Intent started() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** The text of the screen that the menu started, which must be c. */
	private static String shown(Class<? extends Activity> c) {
		Intent i = started();
		assertEquals(c.getName(), i.getComponent().getClassName());
		// The screen is built from the very intent the menu sent and taken through setup(). Its
		// first content child, which must be a TextView for the cast, is then read as a whole.
		Activity a = Robolectric.buildActivity(c, i).setup().get();
		return ((TextView) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
	}

	/** The picked period becomes active with its read count; one with none says so and starts at row 0. */
	@Test
	public void pickPeriodShowsItsReadCount() throws Exception {
		Menu.seed(Menu.PERIODS, Menu.METERS, Menu.READS);
		act_kontorkhanmenu m = Menu.open();
		// Index 1 is period 9, Dey, which has two read records, so the label shows 2 and the
		// active row equals that count.
		Menu.pick(m, 1);
		assertEquals(9, publicvar._activedorerecord.id);
		assertEquals("Dey", publicvar._activedorerecord.onvan);
		assertEquals("2", m._lblreadkontorslist.getText());
		assertEquals(2, publicvar._activerow);
		// Period 7 has no reads: the count and the row fall to 0, and the dialog says no record
		// has been saved for this period yet.
		Menu.pick(m, 0);
		assertEquals(7, publicvar._activedorerecord.id);
		assertEquals("0", m._lblreadkontorslist.getText());
		assertEquals(0, publicvar._activerow);
		assertEquals("برای این دوره هنوز رکودی ثبت نشده است", message());
	}

	/** Counts the read records of the selected period, not of its combo position; the period list stays. */
	@Test
	public void readCountIsOfSelectedPeriod() throws Exception {
		Menu.seed(Menu.PERIODS, Menu.METERS, Menu.READS);
		act_kontorkhanmenu m = Menu.open();
		Menu.pick(m, 1);
		// Blanking the label first proves that the click recounts, instead of letting the value
		// left by the pick pass the check.
		m._lblreadkontorslist.setText("");
		Menu.click(m, "btnReadKontorsList");
		assertEquals("2", m._lblreadkontorslist.getText());
		assertEquals(2, publicvar._listsabtidore.getSize());
		assertEquals(2, publicvar._listdore.getSize());
		assertEquals("Dey", ((String[]) publicvar._listdore.Get(1))[1]);
	}

	/** Each radio stores its reading order. */
	@Test
	public void radiosStoreReadingOrder() throws Exception {
		Menu.seed();
		act_kontorkhanmenu m = Menu.open();
		Menu.click(m, "rbGoup");
		// rbGoup stores "grup" and rbRadif stores "row" under Tartib in setting.dat, and the later
		// click replaces the earlier value.
		assertEquals("grup", mycode._getsetting(null, "setting.dat", "Tartib", ""));
		Menu.click(m, "rbRadif");
		assertEquals("row", mycode._getsetting(null, "setting.dat", "Tartib", ""));
	}

	/** An empty period list, an empty meter list, then every meter read, each stop the start with their message. */
	@Test
	public void startNeedsBothLists() throws Exception {
		Menu.seed();
		Menu.click(Menu.open(), "btnStartKontorKhani");
		assertEquals("دریافت دوره را بزنید", message());
		Menu.seed(Menu.PERIODS);
		Menu.click(Menu.open(), "btnStartKontorKhani");
		assertEquals("دریافت لیست کنتورها را بزنید", message());
		// The added row is a read of meter 103 in period 9. With the seeded reads of 101 and 102,
		// all three meters are read, so the start must stop with its message and launch nothing.
		Menu.seed(Menu.PERIODS, Menu.METERS, Menu.READS, "insert into tbl_NewMeter values (3,103,9,'p',0,70,1,'x','d','t','Sara')");
		act_kontorkhanmenu m = Menu.open();
		Menu.pick(m, 1);
		Menu.click(m, "btnStartKontorKhani");
		assertEquals("همه کنتورهای این دوره خوانده شده است", message());
		assertNull(started());
	}

	/** The reading screen opens at the meter after the period's read ones, by row or by group. */
	@Test
	public void startOpensNextMeterInChosenOrder() throws Exception {
		Menu.seed(Menu.PERIODS, Menu.METERS, Menu.READS);
		act_kontorkhanmenu m = Menu.open();
		Menu.pick(m, 1);
		Menu.click(m, "btnStartKontorKhani");
		assertEquals("Dey\n101 Ali", shown(readnewmeter_act.class));
		// Clicking rbGoup changes the stored order between the two starts. Each shown() call takes
		// its own intent, so the second check sees the second launch, 103 Sara instead of 101 Ali.
		Menu.click(m, "rbGoup");
		Menu.click(m, "btnStartKontorKhani");
		assertEquals("Dey\n103 Sara", shown(readnewmeter_act.class));
	}

	/** The list screen shows the active period's read records. */
	@Test
	public void sendListShowsReadRecords() throws Exception {
		Menu.seed(Menu.PERIODS, Menu.METERS, Menu.READS);
		act_kontorkhanmenu m = Menu.open();
		Menu.pick(m, 1);
		Menu.click(m, "btnSendKontorList");
		assertEquals("101 Ali 50\n102 Reza 60\n", shown(listreadrecords_act.class));
	}
}
