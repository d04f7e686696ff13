package com.obretra.android.notifyshare;

import android.content.Context;

import com.obretra.androidnsbaqg.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Days and durations. A "day" int handed between pages counts days back from today (0 = today).
 */
public class DateUtils {

    /** Midnight of the calendar's day, on the same calendar. */
    public static Calendar truncateToDay(Calendar c) {
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    public static long getStartOfDay(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return truncateToDay(c).getTimeInMillis();
    }

    /** Calendar days from the day of {@code from} to the day of {@code to}; negative when to is earlier. */
    public static int daysBetween(long from, long to) {
        return (int) Math.round((getStartOfDay(to) - getStartOfDay(from)) / (24 * 3600 * 1000.0));
    }

    /** The day as yyyyMMdd, e.g. 20240131. */
    public static int getDay(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return c.get(Calendar.YEAR) * 10000 + (c.get(Calendar.MONTH) + 1) * 100 + c.get(Calendar.DAY_OF_MONTH);
    }

    /** The time of day as HHmmss, e.g. 235900. */
    public static int getTime(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return c.get(Calendar.HOUR_OF_DAY) * 10000 + c.get(Calendar.MINUTE) * 100 + c.get(Calendar.SECOND);
    }

    /** "HH:mm" of the given moment. */
    public static String formatTime(long millis) {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(millis);
    }

    /** Seconds as "1小时30分钟"; zero minutes after hours are left out ("2小时"), under an hour only minutes. */
    public static String formatDuration(Context context, long seconds) {
        long minutes = seconds / 60;
        long hours = minutes / 60;
        minutes = minutes % 60;
        if (hours == 0)
            return minutes + context.getString(R.string.minute);
        if (minutes == 0)
            return hours + context.getString(R.string.hour);
        return hours + context.getString(R.string.hour) + minutes + context.getString(R.string.minute);
    }

    /** Minutes, in the same words as formatDuration. */
    public static String formatDurationShort(Context context, long minutes) {
        return formatDuration(context, minutes * 60);
    }

    /** Label of the day {@code daysAgo} days back: 今天, 昨天, else "M月d日". */
    public static String formatDay(Context context, int daysAgo) {
        if (daysAgo == 0)
            return "今天";
        if (daysAgo == 1)
            return "昨天";
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        return new SimpleDateFormat("M月d日", Locale.CHINA).format(c.getTime());
    }
}
