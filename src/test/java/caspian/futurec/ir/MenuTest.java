/*
 * Checks what the menu shows right after opening: its title, the period and meter counts of the
 * seeded tables, the period titles in the combo and the reading order restored from setting.dat.
 */
package caspian.futurec.ir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	@Test
	public void openShowsCountsPeriodsAndStoredOrder() throws Exception {
		Menu.seed(Menu.PERIODS, Menu.METERS);
		// The order is written before the menu opens, so a checked rbGoup shows that opening reads
		// the stored value.
		mycode._setsetting(null, "setting.dat", "Tartib", "grup");
		act_kontorkhanmenu m = Menu.open();
		assertEquals("کنتورخوانی", m._lblappname.getText());
		assertEquals("2", m._lbldorecount.getText());
		assertEquals("3", m._lbl_kontorcount.getText());
		assertEquals("Azar,Dey", Menu.combo(m));
		assertTrue(m._rbgoup.getChecked());
	}
}
