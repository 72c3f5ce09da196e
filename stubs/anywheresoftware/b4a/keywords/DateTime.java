// Stand-in for the B4A runtime (not the real library): DateTime keyword, ticks = epoch milliseconds, one global date/time format.
package anywheresoftware.b4a.keywords;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateTime {
	public static final long TicksPerDay = 86400000L;
	private static String dateFormat = "MM/dd/yyyy", timeFormat = "HH:mm:ss";

	public static long getNow() {
		return System.currentTimeMillis();
	}

	public static String getDateFormat() {
		return dateFormat;
	}

	public static void setDateFormat(String f) {
		dateFormat = f;
	}

	public static void setTimeFormat(String f) {
		timeFormat = f;
	}

	public static String Date(long ticks) {
		return new SimpleDateFormat(dateFormat).format(new java.util.Date(ticks));
	}

	public static String Time(long ticks) {
		return new SimpleDateFormat(timeFormat).format(new java.util.Date(ticks));
	}

	public static long DateParse(String date) throws ParseException {
		return new SimpleDateFormat(dateFormat).parse(date).getTime();
	}

	public static long DateTimeParse(String date, String time) throws ParseException {
		return new SimpleDateFormat(dateFormat + " " + timeFormat).parse(date + " " + time).getTime();
	}

	public static long Add(long ticks, int years, int months, int days) {
		Calendar c = cal(ticks);
		c.add(Calendar.YEAR, years);
		c.add(Calendar.MONTH, months);
		c.add(Calendar.DAY_OF_MONTH, days);
		return c.getTimeInMillis();
	}

	public static int GetYear(long ticks) {
		return cal(ticks).get(Calendar.YEAR);
	}

	public static int GetMonth(long ticks) {
		return cal(ticks).get(Calendar.MONTH) + 1;
	}

	public static int GetDayOfMonth(long ticks) {
		return cal(ticks).get(Calendar.DAY_OF_MONTH);
	}

	private static Calendar cal(long ticks) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(ticks);
		return c;
	}
}
