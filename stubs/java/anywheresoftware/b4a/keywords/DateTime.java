// Stand-in for the app's runtime (not the original): the current time and its formatting.
package anywheresoftware.b4a.keywords;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTime {
	private static String timeFormat = "HH:mm:ss";

	public static long getNow() {
		return System.currentTimeMillis();
	}

	public static void setTimeFormat(String format) {
		timeFormat = format;
	}

	public static String Time(long ticks) {
		return new SimpleDateFormat(timeFormat, Locale.US).format(new Date(ticks));
	}
}
