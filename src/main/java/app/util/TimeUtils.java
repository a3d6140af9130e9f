/*
 * Static date and duration formatting helpers. Date methods build a new SimpleDateFormat on each
 * call, in the default locale and time zone, and format epoch milliseconds; duration methods take
 * milliseconds, drop to whole seconds and build zero-padded clock text with StringUtils builders.
 * parseDuration goes the other way, from colon-separated text to seconds, and isWorkingHours
 * compares the current time with fixed bounds on today's date.
 */
package app.util;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import common.text.StringUtils;

public class TimeUtils {

    public static SimpleDateFormat dateTimeFormat;

    static {
        new SimpleDateFormat("yyyy/MM/dd");
        dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatDateTime(long time) {
        // A fresh formatter per call, since SimpleDateFormat keeps mutable state and is not
        // thread-safe, and EventTracker calls this for every event it sends.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return dateFormat.format(new Date(time));
    }

    static public String formatDate(long time) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
        return dateFormat.format(new Date(time));
    }

    @SuppressLint("SimpleDateFormat")
    static public String formatDateFileName(long time) {
        // Dashes only, with no spaces or colons, so the text can form part of a file name.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        return format.format(new Date(time));
    }

    static public String formatFileTime(long time) {
        return formatDateFileName(time);
    }

    @SuppressLint("SimpleDateFormat")
    static public String formatDateWeekday(long time) {
        // 0 is treated as no time and gives 未知 rather than the epoch date.
        if (time == 0) return "未知";
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm  EEEE");
        return formatter.format(new Date(time));
    }

    public static String formatDuration(long time) {
        // Milliseconds are truncated to whole seconds: 3725999 ms is 3725 s, giving hour 1,
        // remainder 125, min 2, sec 5, so 01:02:05.
        time = time / 1000;
        StringBuffer sb = new StringBuffer();
        long hour = time / 3600;
        // Each field gets a leading 0 below 10; hours are not wrapped, so 100 hours prints
        // 100:00:00.
        sb.append((hour < 10 ? StringUtils.newBuilder("0") : StringUtils.newBuilder("")).append(hour).append(":").toString());

        long shour = time % 3600;
        long min = shour / 60;
        sb.append((min < 10 ? StringUtils.newBuilder("0") : StringUtils.newBuilder("")).append(min).append(":").toString());

        long sec = shour % 60;
        sb.append((sec < 10 ? StringUtils.newBuilder("0") : StringUtils.newBuilder("")).append(sec).toString());
        return sb.toString();
    }

    public static String formatTime(long time) {
        return formatDuration(time);
    }

    public static String getMillisAsString(long time) {
        return formatDuration(time);
    }

    public static String formatDurationHms(long time) {
        time = time / 1000;
        StringBuffer sb = new StringBuffer();
        long hour = time / 3600;
        // The hour field appears only from one full hour up: 65000 ms gives 01:05, while 3725000
        // ms gives 01:02:05.
        if (hour > 0)
            sb.append((hour < 10 ? StringUtils.newBuilder("0") : StringUtils.newBuilder("")).append(hour).append(":").toString());

        long shour = time % 3600;
        long min = shour / 60;
        sb.append((min < 10 ? StringUtils.newBuilder("0") : StringUtils.newBuilder("")).append(min).append(":").toString());

        long sec = shour % 60;
        sb.append((sec < 10 ? StringUtils.newBuilder("0") : StringUtils.newBuilder("")).append(sec).toString());
        return sb.toString();
    }

    public static String formatDurationMillis(long time) {
        long seconds = time / 1000;
        StringBuffer sb = new StringBuffer();
        long hour = seconds / 3600;
        // Unlike formatDurationHms, a zero hour is still written, as 00:.
        if (hour > 0)
            sb.append((hour < 10 ? StringUtils.newBuilder("0") : StringUtils.newBuilder("")).append(hour).append(":").toString());
        else
            sb.append("00:");

        long shour = seconds % 3600;
        long min = shour / 60;
        sb.append((min < 10 ? StringUtils.newBuilder("0") : StringUtils.newBuilder("")).append(min).append(":").toString());

        long sec = shour % 60;
        sb.append((sec < 10 ? StringUtils.newBuilder("0") : StringUtils.newBuilder("")).append(sec).toString());

        // Milliseconds are padded to three digits: 5 gives .005, 42 gives .042, 500 gives .500, so
        // 61005 ms becomes 00:01:01.005.
        long millis = time % 1000;
        if (millis < 10) {
            sb.append(".00" + millis);
        } else if (millis < 100) {
            sb.append(".0" + millis);
        } else {
            sb.append("." + millis);
        }

        return sb.toString();
    }

    /** ffmpeg's time form, e.g. 3725042 gives "01:02:05.042". */
    public static String toFfmpegTime(long time) {
        return formatDurationMillis(time);
    }

    /**
     * Returns seconds, not milliseconds, or -1 when the text has no colon or a field is not a
     * whole number; a null argument throws NullPointerException at contains.
     */
    public static long parseDuration(String strDuration) {
        long duration = -1;
        if (strDuration.contains(":")) {
            try {
                String[] array = strDuration.split(":");
                duration = 0;
                for (int i = 0; i < array.length; i++) {
                    // Each field is weighted by 60 to the power of its distance from the right
                    // end: 1:02:05 gives 3600 + 120 + 5 = 3725, and 2:30 gives 150. Math.pow
                    // returns a double, and the compound assignment converts the sum back to long.
                    duration += Long.parseLong(array[i]) * Math.pow(60, array.length - i - 1);
                }
            } catch (Exception e) {
                // 格式错误时返回 -1
                duration = -1;
            }
        }
        return duration;
    }

    @SuppressLint("SimpleDateFormat")
    public static String getYearMonthDay(long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");
        return formatter.format(new Date(time));
    }

    /**
     * 判断当前时间是否在9.00-23.00期间  在 返回 true,
     */
    public static boolean isWorkingHours() {
        // Stays false unless the current time falls strictly between today's 09:00:00 and
        // 23:00:00.
        boolean result = false;
        SimpleDateFormat ph = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long currentTimeMillis = System.currentTimeMillis();
        Date date = new Date(currentTimeMillis);
        String time = ph.format(date);
        // The first 10 characters of yyyy-MM-dd HH:mm:ss are the date part, which is joined with
        // the fixed clock times below.
        String ts = time.substring(0, 10);

        Date dateafter = null;
        Date datebefore = null;

        String AfterDate = StringUtils.concat(ts," 09:00:00");
        String BeforeDate = StringUtils.concat(ts," 23:00:00");
        try {
            dateafter = ph.parse(AfterDate);
            datebefore = ph.parse(BeforeDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Both comparisons are strict and the parsed bounds have zero milliseconds, so exactly
        // 09:00:00.000 and any moment from 23:00:00.000 on give false, while 09:00:00.001 gives
        // true.
        if (date.after(dateafter) && date.before(datebefore)) {
            // 当前时间介于9-23点之间
            result = true;
        }
        return result;
    }
}
