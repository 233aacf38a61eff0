/*
 * Prints the menu's labels, the periods in its combo and the checked reading order, then calls
 * both download click subs and waits. Afterwards it prints the latest toast and the menu again. It
 * asserts nothing, so it passes whatever the replies are.
 */
package caspian.futurec.ir;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app in its host (README: mvn -B test -Dtest=StartMenu): opens the launcher menu,
 * prints what it shows, presses the two download buttons (the stand-in server answers them when
 * it runs) and prints the menu again.
 */
@RunWith(RobolectricTestRunner.class)
public class StartMenu {
	@Test
	public void start() throws Exception {
		act_kontorkhanmenu m = Menu.open();
		print(m);
		act_kontorkhanmenu._btngetdorelist_click();
		act_kontorkhanmenu._btngetontorlist_click();
		// About five seconds of 50 ms sleeps, each followed by an idle of the main thread, so that
		// work posted to the main thread gets run before the second print.
		for (int i = 0; i < 100; i++) {
			Thread.sleep(50);
			Menu.idle(10);
		}
		System.out.println("Last toast: " + ShadowToast.getTextOfLatestToast());
		print(m);
	}

	private static void print(act_kontorkhanmenu m) {
		System.out.println("App: " + m._lblappname.getText() + ", user: " + m._lbl_username.getText()
				+ "\nPeriods: " + m._lbldorecount.getText() + " [" + Menu.combo(m) + "]"
				+ "\nMeters: " + m._lbl_kontorcount.getText() + ", read in the period: " + m._lblreadkontorslist.getText()
				+ "\nReading order: " + (m._rbradif.getChecked() ? "by row" : m._rbgoup.getChecked() ? "by group" : "none"));
	}
}
