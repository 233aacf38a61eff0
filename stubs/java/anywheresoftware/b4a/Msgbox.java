// Stand-in for the app's runtime (not the original): keeps the open message and progress dialogs
// so that an activity's pause closes them.
package anywheresoftware.b4a;

import android.app.Dialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class Msgbox {
	public static boolean isDismissing;
	private static final ArrayList<WeakReference<Dialog>> dialogs = new ArrayList<WeakReference<Dialog>>();

	public static void show(Dialog d) {
		dialogs.add(new WeakReference<Dialog>(d));
		d.show();
	}

	public static void dismiss(boolean includeProgressDialog) {
		isDismissing = true;
		for (WeakReference<Dialog> w : dialogs) {
			Dialog d = w.get();
			if (d != null && (includeProgressDialog || !(d instanceof android.app.ProgressDialog)))
				d.dismiss();
		}
		dialogs.clear();
	}
}
