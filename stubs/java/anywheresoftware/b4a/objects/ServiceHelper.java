// Stand-in for the app's runtime (not the original): the app has no starter service, so an
// activity goes on with its layout at once.
package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout, boolean notUsed) {
			return true;
		}
	}
}
