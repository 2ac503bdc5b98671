/*
 * Static helpers that turn Date values, epoch-millisecond strings and second counts into display
 * strings. Each call builds a fresh SimpleDateFormat, so nothing is shared between calls. Patterns
 * use the default locale and time zone.
 */
package app.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    /**
     * 格式化日期
     */
    public static String formatDateTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return format.format(date);
    }

    /**
     * 将秒数转换为天、小时、分钟形式的字符串
     */
    public static String formatDuration(String seconds) {

        // Null or empty input returns zero minutes before any parsing.
        if (seconds == null || seconds.isEmpty()) {
            return "0分钟";
        }
        String timeStr = "";
        // parseInt throws NumberFormatException for non-numeric input or input outside the int
        // range.
        long millis = Integer.parseInt(seconds) * 1000L;//long multiplication avoids int overflow
        // For example, 90061 seconds is 90061000 ms. That gives 1 day with 3661000 ms left, then 1
        // hour with 61000 ms left, then 1 minute, so the result is "1天1小时1分钟". Leftover seconds
        // are dropped.
        long day = millis / (24 * 60 * 60 * 1000);
        millis = millis % (24 * 60 * 60 * 1000);
        long hour = millis / (60 * 60 * 1000);
        millis %= 60 * 60 * 1000;
        long minute = millis / (60 * 1000);

        // Zero units are omitted, so 3600 seconds gives just "1小时".
        if (day >= 1) {
            timeStr += day + "天";
        }
        if (hour >= 1) {
            timeStr += hour + "小时";
        }
        if (minute >= 1) {
            timeStr += minute + "分钟";
        }

        // Inputs under 60 seconds, and negative ones, produce no unit and fall back to zero
        // minutes.
        if (TextUtils.isEmpty(timeStr)) {
            timeStr = "0分钟";
        }
        return timeStr;
    }

    /**
     * 将时间戳转换为对应的时间点
     */
    public static String formatTimestamp(String timestamp) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Long.valueOf throws NumberFormatException for null or non-numeric input.
        long millis = Long.valueOf(timestamp);
        return df.format(new Date(millis));
    }

    /**
     * 格式化时间，并将其中的 # 替换为星期
     */
    public static String formatWeekday(long time) {

        String result;
        // '#' is not a pattern letter, so it is printed as-is and replaced by the weekday below.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd # HH:mm:ss");
        result = format.format(new Date(time));
        // Uses the default time zone, as the formatter does, so the weekday matches the printed
        // date.
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(time));
        int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);// 获取星期
        String week = null;
        if (dayOfWeek == Calendar.SUNDAY)
            week = "周日";
        if (dayOfWeek == Calendar.MONDAY)
            week = "周一";
        if (dayOfWeek == Calendar.TUESDAY)
            week = "周二";
        if (dayOfWeek == Calendar.WEDNESDAY)
            week = "周三";
        if (dayOfWeek == Calendar.THURSDAY)
            week = "周四";
        if (dayOfWeek == Calendar.FRIDAY)
            week = "周五";
        if (dayOfWeek == Calendar.SATURDAY)
            week = "周六";
        // DAY_OF_WEEK is always 1 to 7, so exactly one branch above sets week.
        return result.replaceAll("#", week);
    }

    /**
     * 格式化日期
     */
    public static String formatDate(String timestamp) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        // parseLong throws NumberFormatException for non-numeric input.
        long millis = Long.parseLong(timestamp);
        String date = df.format(new Date(millis));
        if (TextUtils.isEmpty(date)) {
            date = "无";
        }
        return date;
    }
}
