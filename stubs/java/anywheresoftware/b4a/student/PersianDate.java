// Stand-in for a Persian date library (not the original): Gregorian dates as Jalali (Solar Hijri)
// dates, through the platform's ICU Persian calendar.
package anywheresoftware.b4a.student;

import android.icu.util.Calendar;
import android.icu.util.GregorianCalendar;
import android.icu.util.ULocale;

public class PersianDate {
	/** month 1-12; the result is year, month and day, unpadded, joined by separator. */
	public String getDate(int year, int month, int day, String separator) {
		Calendar jalali = Calendar.getInstance(new ULocale("fa_IR@calendar=persian"));
		jalali.setTime(new GregorianCalendar(year, month - 1, day, 12, 0).getTime());
		return jalali.get(Calendar.YEAR) + separator + (jalali.get(Calendar.MONTH) + 1) + separator + jalali.get(Calendar.DAY_OF_MONTH);
	}
}
