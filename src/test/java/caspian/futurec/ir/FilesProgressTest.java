/*
 * Robolectric tests of filedata's bitmap, file and byte conversions and of the textplus_progress
 * bar, on a 400x800 dp mdpi screen where one dip is one pixel. bar() puts a 400x20 panel in the
 * menu, hands the progress a 400x10 model panel at y 5, and then removes the model. tick idles the
 * main looper 1 ms per step, with frames set to come without delay, and then checks a label's left
 * and width.
 */
package caspian.futurec.ir;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Random;

import Plus.Text.textplus_progress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp-mdpi")
public class FilesProgressTest {
	private PanelWrapper panel;
	private textplus_progress bar;

	/** Bitmap to JPEG files, bytes to file and back, image to bytes and back, resize. */
	@Test
	public void fileDataConvertsBitmapsFilesAndBytes() throws Exception {
		BA ba = Menu.open().activityBA;
		BitmapWrapper b = new BitmapWrapper();
		b.InitializeMutable(30, 20);
		b.getObject().eraseColor(Color.RED);
		String dir = ba.context.getFilesDir().getPath();
		String name = filedata._bitmap2file(ba, b);
		// The generated name is kr_, then digits, then .jpg, and the file is written in the files
		// directory.
		assertTrue(name, name.matches("kr_\\d+\\.jpg"));
		assertJpeg(30, 20, dir, name);
		assertEquals("", filedata._bitmap2file1(ba, b, dir, "one.jpg"));
		assertJpeg(30, 20, dir, "one.jpg");
		// Seed 7 makes the random data the same on every run.
		byte[] data = new byte[150000];
		new Random(7).nextBytes(data);
		assertEquals(true, filedata._byte2file(ba, data, dir, "d.bin"));
		assertArrayEquals(data, filedata._file2byte(ba, dir, "d.bin"));
		BitmapWrapper back = filedata._byte2image(ba, (byte[]) filedata._image2byte(ba, b));
		assertSize(30, 20, back.getWidth(), back.getHeight());
		int px = back.getObject().getPixel(5, 5);
		// JPEG is lossy, so the red pixel is checked within bounds rather than for an exact value.
		assertTrue(Color.red(px) > 230 && Color.green(px) < 25 && Color.blue(px) < 25);
		BitmapWrapper r = filedata._resizebitmap(ba, b, 50, 40);
		// The target size is met exactly even though 50x40 has a different aspect ratio from
		// 30x20.
		assertSize(50, 40, r.getWidth(), r.getHeight());
	}

	/** Bytes that are no image, or none, give the 64 px placeholder. */
	@Test
	public void undecodableBytesGivePlaceholder() throws Exception {
		BA ba = Menu.open().activityBA;
		// With invalid data disallowed, decoding bytes that aren't an image fails, so the
		// placeholder path is taken.
		ShadowBitmapFactory.setAllowInvalidImageData(false);
		BitmapWrapper p = filedata._byte2image(ba, "not an image".getBytes());
		assertSize(64, 64, p.getWidth(), p.getHeight());
		p = filedata._byte2image(ba, null);
		assertSize(64, 64, p.getWidth(), p.getHeight());
	}

	/** Labels, fixed progress, colours, getters, interval and delete. */
	@Test
	public void progressShowsWidthColoursAndDeletes() throws Exception {
		bar();
		assertEquals(4, panel.getObject().getChildCount());
		// The bar label takes its height, 10, from the model panel.
		assertEquals(10, bar._p2.getHeight());
		bar._setprogress(120);
		assertEquals(120, bar._getprogress());
		// The shown values are scaled by 100/400: a progress of 120 shows 30, and 400 shows 100.
		assertEquals(30, bar._getshowprogress());
		assertEquals(400, bar._getfinishprogress());
		assertEquals(100, bar._getshowfinishprogress());
		bar._setcolor(0xFF112233);
		assertEquals(0xFF112233, color(bar._p11));
		// The four colours go to _p2, _p3, _p4 and _p11, in that order.
		bar._color2(1, 2, 3, 4);
		assertEquals(1, color(bar._p2));
		assertEquals(2, color(bar._p3));
		assertEquals(3, color(bar._p4));
		assertEquals(4, color(bar._p11));
		bar._setloading_interval(5);
		assertEquals(5, bar._getloading_interval());
		bar._delete();
		assertEquals(0, panel.getObject().getChildCount());
	}

	/** 10001 grows and moves the bar, moves it, wraps it, shrinks it and restarts it; started again, it grows. */
	@Test
	public void slidingBarGrowsMovesWrapsAndShrinks() throws Exception {
		bar();
		bar._setprogress(10001);
		// Mode 10001 starts at left -40, width 40. Each tick then adds 8 to the left and 12 to the
		// width until the width reaches 280: -32+19*8 = 120 and 52+19*12 = 280.
		assertBar(bar._p2, -40, 40);
		tick(1, bar._p2, -32, 52);
		tick(19, bar._p2, 120, 280);
		// At full width only the left moves, by 8 a tick. 128+34*8 = 400, and the next tick wraps
		// the bar to -280, minus its width.
		tick(1, bar._p2, 128, 280);
		tick(35, bar._p2, -280, 280);
		// After the wrap the bar shrinks: left +16 and width -6 a tick. -264+42*16 = 408 and
		// 274-42*6 = 22, and the tick after that restarts the bar at -40,40.
		tick(1, bar._p2, -264, 274);
		tick(42, bar._p2, 408, 22);
		tick(1, bar._p2, -40, 40);
		// A full cycle from the restart takes 57 ticks: 20 growing, 35 moving, then 2 shrinking
		// ticks that reach -264,274.
		tick(57, bar._p2, -264, 274);
		bar._setprogress(10001);
		tick(1, bar._p2, -32, 52);
		bar._setprogress(50);
		// A fixed value is drawn as a width in pixels from left 0, so 50 gives a bar 50 wide.
		tick(10, bar._p2, 0, 50);
	}

	/** 10002 lays out four segments that move each tick and wrap; a fixed value or 10001 stops and hides them. */
	@Test
	public void segmentsMoveWrapAndStop() throws Exception {
		bar();
		bar._setprogress(10002);
		LabelWrapper[] s = {bar._p11, bar._p2, bar._p3, bar._p4};
		// The four 96-wide segments are spaced 104 apart, which leaves an 8 px gap between them.
		int[] left = {0, 104, 208, 312};
		for (int i = 0; i < 4; i++) {
			assertBar(s[i], left[i], 96);
			assertEquals(View.VISIBLE, s[i].getObject().getVisibility());
		}
		tick(1, bar._p4, 316, 96);
		// Each tick moves every segment 4 to the right: 316+21*4 = 400. One more tick wraps _p4 to
		// -92, that is -96+4.
		tick(21, bar._p4, 400, 96);
		tick(1, bar._p4, -92, 96);
		// After 23 ticks the other segments have moved by 92: 0 becomes 92 and 208 becomes 300.
		assertBar(bar._p11, 92, 96);
		assertBar(bar._p3, 300, 96);
		bar._setprogress(50);
		tick(10, bar._p2, 0, 50);
		assertEquals(View.GONE, bar._p4.getObject().getVisibility());
		// Stopping hides the segments but keeps their last left value.
		assertEquals(-92, bar._p4.getLeft());
		bar._setprogress(10002);
		bar._setprogress(10001);
		// Switching from 10002 to 10001 keeps the segments hidden and starts the sliding bar from
		// its first step.
		tick(1, bar._p2, -32, 52);
		assertEquals(View.GONE, bar._p4.getObject().getVisibility());
	}

	private void bar() throws Exception {
		act_kontorkhanmenu m = Menu.open();
		ShadowChoreographer.setFrameDelay(Duration.ZERO);
		BA ba = m.activityBA;
		panel = new PanelWrapper();
		panel.Initialize(ba, "");
		m.layout.addView(panel.getObject(), new BALayout.LayoutParams(0, 100, 400, 20));
		PanelWrapper model = new PanelWrapper();
		model.Initialize(ba, "");
		panel.AddView(model.getObject(), 0, 5, 400, 10);
		bar = new textplus_progress();
		bar._initialize(ba, panel, model, 0);
		model.RemoveView();
	}

	private static void tick(int n, LabelWrapper l, int left, int width) {
		for (int i = 0; i < n; i++)
			Menu.idle(1);
		assertBar(l, left, width);
	}

	private static void assertBar(LabelWrapper l, int left, int width) {
		assertEquals("left", left, l.getLeft());
		assertEquals("width", width, l.getWidth());
	}

	private static void assertSize(int w, int h, int width, int height) {
		assertEquals(w + "x" + h, width + "x" + height);
	}

	private static void assertJpeg(int w, int h, String dir, String name) throws Exception {
		Bitmap b = BitmapFactory.decodeFile(dir + "/" + name);
		assertSize(w, h, b.getWidth(), b.getHeight());
		byte[] head = Files.readAllBytes(Paths.get(dir, name));
		assertEquals(0xFFD8, (head[0] & 0xFF) << 8 | head[1] & 0xFF);
	}

	private static int color(LabelWrapper l) {
		return ((ColorDrawable) l.getObject().getBackground()).getColor();
	}
}
