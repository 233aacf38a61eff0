// Stand-in for the app's runtime (not the original): the keywords the compiled code calls.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class Common {
	public static final Object Null = null;
	public static final boolean True = true;
	public static final boolean False = false;
	public static float Density = Resources.getSystem().getDisplayMetrics().density;
	public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();
	public static final DateTime DateTime = new DateTime();
	public static final TypefaceWrapper Typeface = new TypefaceWrapper();
	private static ProgressDialog progressDialog;

	public static class Colors {
		public static final int Transparent = 0, White = 0xFFFFFFFF, Red = 0xFFFF0000, Green = 0xFF00FF00, Cyan = 0xFF00FFFF;

		public static int RGB(int r, int g, int b) {
			return android.graphics.Color.rgb(r, g, b);
		}
	}

	public static class Gravity {
		public static final int CENTER = android.view.Gravity.CENTER;
	}

	public static class DialogResponse {
		public static final int POSITIVE = -1, NEGATIVE = -2, NEUTRAL = -3;
	}

	public static class Regex {
		public static String[] Split(String pattern, String text) {
			return text.split(pattern);
		}
	}

	public static int DipToCurrent(int dip) {
		return (int) (dip * Density);
	}

	/** A percentage of the screen's width, in pixels. */
	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * ba.context.getResources().getDisplayMetrics().widthPixels);
	}

	public static char Chr(int code) {
		return (char) code;
	}

	public static String GetType(Object o) {
		return o.getClass().getName();
	}

	public static void LogImpl(String id, String message, int color) {
		Log.i("B4A", String.valueOf(message));
	}

	public static Exception LastException(BA ba) {
		return ba.getLastException();
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
		CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
		java.io.InputStream in = File.OpenInput(dir, fileName).getObject();
		try {
			b.Initialize2(in);
		} finally {
			in.close();
		}
		return b;
	}

	/** o: an activity's class (its getObject()) or an intent. */
	public static void StartActivity(BA ba, Object o) {
		// A string with an activity's name, which B4A's StartActivity also takes, is cast to
		// Intent here and throws a ClassCastException.
		Context c = ba.activityContext();
		Intent i = o instanceof Class ? new Intent(c, (Class<?>) o) : (Intent) o;
		if (!(c instanceof android.app.Activity))
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		c.startActivity(i);
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/** Shows the message and returns; the code after it does not wait for the answer. */
	public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
		// B4A's Msgbox is modal and holds the calling code until the dialog closes; here the call
		// returns at once, as MsgboxAsync does.
		MsgboxAsync(message, title, ba);
	}

	public static void MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
		Msgbox.show(new AlertDialog.Builder(ba.activityContext()).setTitle(title).setMessage(message)
				.setPositiveButton("OK", null).create());
	}

	public static void ProgressDialogShow(BA ba, CharSequence text) {
		ProgressDialogHide();
		progressDialog = new ProgressDialog(ba.activityContext());
		progressDialog.setMessage(text);
		progressDialog.setCancelable(false);
		Msgbox.show(progressDialog);
	}

	public static void ProgressDialogHide() {
		if (progressDialog != null)
			progressDialog.dismiss();
		progressDialog = null;
	}

	/** The sub returns; rsub resumes with the event's arguments when sender raises it. */
	public static void WaitFor(String event, BA ba, BA.ResumableSub rsub, Object sender) {
		ba.waitFor(event, rsub, sender);
	}

	public static void Sleep(final BA ba, final BA.ResumableSub rsub, int milliseconds) {
		BA.handler.postDelayed(new Runnable() {
			public void run() {
				try {
					rsub.resume(ba, null);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		}, milliseconds);
	}
}
