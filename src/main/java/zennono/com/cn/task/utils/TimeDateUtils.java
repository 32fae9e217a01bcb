/*
 * Formats the current moment in fixed patterns for requests and labels, converts and compares date
 * strings, and turns a number of hours into a remaining-time label. Every method creates its own
 * SimpleDateFormat. The parsing helpers return the input, 0 or false instead of throwing.
 */
package zennono.com.cn.task.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 请求用的日期统一是 "yyyy/MM/dd"，界面上的日期标签是 "yyyy年MM月dd日"
 */
public class TimeDateUtils {

    /**
     * 今天，"yyyy/MM/dd"
     */
    public static String getDate() {
        return new SimpleDateFormat("yyyy/MM/dd").format(new Date());
    }

    /**
     * 今天，"yyyy年MM月dd日"
     */
    public static String getDateByChinaese() {
        return new SimpleDateFormat("yyyy年MM月dd日").format(new Date());
    }

    /**
     * 本月，"yyyy年MM月"
     */
    public static String getDateMonth() {
        return new SimpleDateFormat("yyyy年MM月").format(new Date());
    }

    /**
     * 现在，"yyyy/MM/dd HH:mm"
     */
    public static String getDateTime() {
        return new SimpleDateFormat("yyyy/MM/dd HH:mm").format(new Date());
    }

    /**
     * 今天零点，"yyyy/MM/dd 00:00"
     */
    public static String getDateTimeStart() {
        // Digits and ':' are not pattern letters, so "00:00" is copied literally after today's
        // date.
        return new SimpleDateFormat("yyyy/MM/dd 00:00").format(new Date());
    }

    /**
     * 今年第一天，"yyyy/01/01"
     */
    public static String getDayofYear() {
        // The literal digits are copied as written, so only the year is filled in.
        return new SimpleDateFormat("yyyy/01/01").format(new Date());
    }

    /**
     * "yyyy年MM月dd日" 转成 "yyyy/MM/dd"，格式不对时原样返回
     */
    public static String showDateSwitch(String date) {
        try {
            // SimpleDateFormat is lenient by default, so an out-of-range day such as 32 rolls over
            // into the next month instead of failing.
            return new SimpleDateFormat("yyyy/MM/dd").format(new SimpleDateFormat("yyyy年MM月dd日").parse(date));
        } catch (ParseException | RuntimeException e) {
            return date;
        }
    }

    /**
     * 比较两个 "yyyy/MM/dd HH:mm" 时间：前者不早于后者返回 1，早于返回 -1，无法比较返回 0
     */
    public static int compareDate(String date1, String date2) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        try {
            Date dt1 = sdf.parse(date1);
            Date dt2 = sdf.parse(date2);
            // Equal times count as 1, so only a date1 strictly earlier than date2 gives -1.
            return dt1.getTime() >= dt2.getTime() ? 1 : -1;
        } catch (ParseException | RuntimeException e) {
            return 0;
        }
    }

    /**
     * 小时数转成 "剩余X天X小时"
     */
    public static String getDayByHour(int hours) {
        if (hours >= 24) {
            // Example: 50 hours gives 50 / 24 = 2 days and 50 % 24 = 2 hours, so the result is
            // "剩余2天2小时".
            return "剩余" + hours / 24 + "天" + hours % 24 + "小时";
        }
        return "剩余" + hours + "小时";
    }

    /**
     * 日期（"yyyy-MM-dd" 或 "yyyy/MM/dd" 开头）是否是今天
     */
    public static boolean isToday(String date) {
        if (date == null) {
            return false;
        }
        try {
            // Replacing '/' with '-' lets one pattern accept both forms, and parse ignores
            // trailing text such as a time part.
            Date day = new SimpleDateFormat("yyyy-MM-dd").parse(date.replace('/', '-'));
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            // Comparing the yyyyMMdd strings ignores the time of day and compares only the
            // calendar date.
            return sdf.format(day).equals(sdf.format(new Date()));
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * 现在，"yyyy-MM-dd HH:mm:ss"
     */
    public static String getNowTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /**
     * 现在往后 days 天（负数往前），"yyyy-MM-dd HH:mm:ss"
     */
    public static String getTimeByDay(int days) {
        Calendar calendar = Calendar.getInstance();
        // The current time of day is kept and only the date moves.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(calendar.getTime());
    }

    /**
     * 按 pattern 解析成毫秒，失败返回 0
     */
    public static long getStringToDate(String date, String pattern) {
        try {
            // A null date or an invalid pattern throws a RuntimeException, which is caught and
            // returned as 0, the same as an unparseable date.
            return new SimpleDateFormat(pattern).parse(date).getTime();
        } catch (ParseException | RuntimeException e) {
            return 0;
        }
    }

    public static String getDateToString(long millis, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }
}
