/*
 * Robolectric tests of myintent's helpers. Each call is made with the menu's process BA, and the
 * next started activity's intent is taken from the shadow application and checked for its action,
 * data, type and extras. Other tests check the round image's size, digit conversion, the border
 * drawable, a dialer failure, and the result of the modal dialog.
 */
package caspian.futurec.ir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ActivityNotFoundException;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IntentsTest {
	private BA ba;
	private Application app;

	private BA open() {
		Menu.open();
		app = RuntimeEnvironment.getApplication();
		return ba = act_kontorkhanmenu.processBA;
	}

	private Intent next() {
		return shadowOf(app).getNextStartedActivity();
	}

	private static Uri output(Intent i) {
		// The key "output" is the one MediaStore uses for a capture or crop target.
		return i.getParcelableExtra("output");
	}

	/** Camera, camera then crop after 2 s, gallery crop. */
	@Test
	public void cameraCropAndGallery() throws Exception {
		myintent._opencam(open(), "/d", "p.jpg");
		Intent i = next();
		assertEquals("android.media.action.IMAGE_CAPTURE", i.getAction());
		assertEquals(Uri.parse("file:///d/p.jpg"), output(i));
		myintent._cropimageincamera(ba, "/d", "c.jpg");
		// The camera step of the crop flow always writes 1.jpg in the directory, not the requested
		// name.
		assertEquals(Uri.parse("file:///d/1.jpg"), output(next()));
		// The crop intent isn't started by 1900 ms; after 100 ms more, at 2000 ms, it has started.
		Menu.idle(1900);
		assertNull(next());
		Menu.idle(100);
		i = next();
		assertEquals("com.android.camera.action.CROP", i.getAction());
		// The crop reads 1.jpg, the camera's output, and writes the requested c.jpg.
		assertEquals(Uri.parse("file:///d/1.jpg"), i.getData());
		assertEquals("image/*", i.getType());
		assertEquals(Uri.parse("file:///d/c.jpg"), output(i));
		assertEquals("true", i.getStringExtra("crop"));
		assertEquals(200, i.getIntExtra("outputY", 0));
		myintent._cropimageingallery(ba, "/d", "g.jpg");
		i = next();
		assertEquals(Intent.ACTION_PICK, i.getAction());
		// The gallery pick sets only a type, no data, and asks for aspect 0 and output width 200.
		assertNull(i.getData());
		assertEquals("image/*", i.getType());
		assertEquals(Uri.parse("file:///d/g.jpg"), output(i));
		assertEquals(0, i.getIntExtra("aspectX", -1));
		assertEquals(200, i.getIntExtra("outputX", 0));
	}

	/** Calendar and voice settings by component. */
	@Test
	public void calendarAndVoiceSettings() throws Exception {
		assertEquals("", myintent._callandroid_calendar(open(), true));
		Intent i = next();
		assertEquals(Intent.ACTION_MAIN, i.getAction());
		// Both activities are named by explicit component and compared by their short flattened
		// names.
		assertEquals("com.android.calendar/.LaunchActivity", i.getComponent().flattenToShortString());
		myintent._open_voice_settings(ba);
		i = next();
		assertEquals(Intent.ACTION_MAIN, i.getAction());
		assertEquals("com.android.settings/.TextToSpeechSettings", i.getComponent().flattenToShortString());
	}

	/** Dialer with the number, PDF viewer chooser, uri and file name. */
	@Test
	public void dialerPdfUriAndFileName() throws Exception {
		myintent._opencall(open(), "09121234567");
		Intent i = next();
		assertEquals(Intent.ACTION_DIAL, i.getAction());
		assertEquals("tel:09121234567", i.getDataString());
		myintent._openpdf(ba, "content://docs/a.pdf");
		i = next();
		assertEquals(Intent.ACTION_CHOOSER, i.getAction());
		assertEquals("Choose PDF Viewer", i.getStringExtra(Intent.EXTRA_TITLE));
		// The chooser wraps the VIEW intent, which is taken back out through EXTRA_INTENT.
		i = i.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("content://docs/a.pdf", i.getDataString());
		assertEquals("application/pdf", i.getType());
		// The %20 in the uri is decoded to a space in the path.
		assertEquals("/x/a b.jpg", ((Uri) myintent._parseuri(ba, "file:///x/a%20b.jpg")).getPath());
		// The name is JPEG_, eight digits, an underscore, six digits, then _.jpg.
		assertTrue(myintent._getfilename(ba).matches("JPEG_\\d{8}_\\d{6}_\\.jpg"));
	}

	/** A dialer that can't be started is logged, not thrown. */
	@Test
	public void callWithoutDialerIsLogged() throws Exception {
		open();
		// With checkActivities on, starting an activity that nothing resolves throws. _opencall
		// still returns "" and leaves the exception as LastException, and no activity starts.
		shadowOf(app).checkActivities(true);
		assertEquals("", myintent._opencall(ba, "0912"));
		assertTrue(Common.LastException(ba) instanceof ActivityNotFoundException);
		assertNull(next());
	}

	/** A 200 dip square holding the stretched picture. */
	@Test
	public void circleImage() throws Exception {
		CanvasWrapper.BitmapWrapper src = new CanvasWrapper.BitmapWrapper();
		src.InitializeMutable(50, 30);
		Bitmap b = myintent._circleimage(open(), src).getObject();
		// 200 dip becomes pixels through the display density.
		int px = (int) (200 * app.getResources().getDisplayMetrics().density);
		assertEquals(px, b.getWidth());
		assertEquals(px, b.getHeight());
		String d = shadowOf(b).getDescription();
		// The shadow's description shows the 50x30 source was drawn scaled into the px square.
		assertTrue(d, d.contains("Bitmap (50 x 30)") && d.contains("height=" + px + " and width=" + px));
	}

	/** ASCII digits to Arabic-Indic ones; other characters stay. */
	@Test
	public void persianDigits() throws Exception {
		assertEquals("\u0662\u0660\u0662\u0664", myintent._convertnumbers2persian(null, "2024"));
		assertEquals("", myintent._convertnumbers2persian(null, ""));
		assertEquals("\u0661\u0664\u0660\u0663/\u0660\u0669", myintent._convertnumbers2persian(null, "1403/09"));
	}

	/** Rounded background of the view's size, padding 10,1,10,5 dip. */
	@Test
	public void borderDrawable() throws Exception {
		PanelWrapper p = new PanelWrapper();
		p.Initialize(open(), "p");
		TextView t = new TextView(act_kontorkhanmenu.mostCurrent);
		p.AddView(t, 0, 0, 300, 80);
		ConcreteViewWrapper v = new ConcreteViewWrapper();
		v.setObject(t);
		// The view is disabled first, so the final check proves that the call enabled it.
		t.setEnabled(false);
		myintent._setborderdrawable(ba, v, 0xFFFFFFFF, 0xFF0000FF, 8, 8, 4, 3);
		Bitmap b = ((BitmapDrawable) t.getBackground()).getBitmap();
		assertEquals(300, b.getWidth());
		assertEquals(80, b.getHeight());
		int[] pad = {t.getPaddingLeft(), t.getPaddingTop(), t.getPaddingRight(), t.getPaddingBottom()};
		int[] dip = {10, 1, 10, 5};
		for (int k = 0; k < 4; k++)
			assertEquals(Common.DipToCurrent(dip[k]), pad[k]);
		assertTrue(t.isEnabled());
	}

	/** The modal dialog returns the button that closed it. */
	@Test
	public void customDialogReturnsButton() throws Exception {
		open();
		final Dialog before = ShadowDialog.getLatestDialog();
		// The task is posted before _xx_click because that call blocks in a modal wait, and the
		// task runs inside that wait. It finds the new dialog and presses its positive button. A
		// second post checks that the dialog has closed; if not, it dismisses the dialog and
		// fails, so the wait ends instead of hanging.
		BA.handler.post(() -> {
			Dialog d = ShadowDialog.getLatestDialog();
			assertNotSame(before, d);
			((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			BA.handler.post(() -> {
				if (d.isShowing()) {
					d.dismiss();
					throw new AssertionError("dialog still open");
				}
			});
		});
		myintent._xx_click(ba);
		// The toast names the button that closed the dialog.
		assertEquals("POSITIVE clicked", ShadowToast.getTextOfLatestToast());
	}
}
