/*
 * Moves Chinese day and month labels forward or back, and formats the current time. Each shift
 * method delegates to addField, which parses the label with its pattern, moves one Calendar field
 * and formats the result with the same pattern. If the label cannot be parsed, addField returns
 * the input unchanged.
 */
package zennono.com.cn.task.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期标签（"yyyy年MM月dd日"、"yyyy年MM月"）的加减和当前时间的格式化
 */
public class DateUtil {
    private static final String PATTERN_DAY = "yyyy年MM月dd日";
    private static final String PATTERN_MONTH = "yyyy年MM月";

    /**
     * "yyyy年MM月dd日" 往前 days 天，格式不对时原样返回
     */
    public static String minusDateStr(String dateStr, int days) {
        // Negating days lets addField handle both directions. Calendar.add carries into the month,
        // so the first day of a month minus 1 gives the last day of the previous month.
        return addField(dateStr, PATTERN_DAY, Calendar.DAY_OF_MONTH, -days);
    }

    /**
     * "yyyy年MM月dd日" 往后 days 天
     */
    public static String addDateStr(String dateStr, int days) {
        return addField(dateStr, PATTERN_DAY, Calendar.DAY_OF_MONTH, days);
    }

    /**
     * "yyyy年MM月" 上一个月
     */
    public static String minusMonthDateStr(String dateStr) {
        return addField(dateStr, PATTERN_MONTH, Calendar.MONTH, -1);
    }

    /**
     * "yyyy年MM月" 下一个月
     */
    public static String addMonthDateStr(String dateStr) {
        // Calendar.add carries into the year, so a December label plus one gives January of the
        // next year.
        return addField(dateStr, PATTERN_MONTH, Calendar.MONTH, 1);
    }

    /**
     * 当前时间，格式同时间选择器 "yyyy/MM/dd HH:mm"
     */
    public static String currentTimeFormat() {
        return new SimpleDateFormat("yyyy/MM/dd HH:mm").format(new Date());
    }

    /**
     * 今天，"yyyy/MM/dd"
     */
    public static String dateFormat() {
        return new SimpleDateFormat("yyyy/MM/dd").format(new Date());
    }

    public static String longToString(long millis, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    private static String addField(String dateStr, String pattern, int field, int amount) {
        // A new SimpleDateFormat is built on each call, so calls on different threads do not share
        // formatter state.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(sdf.parse(dateStr));
            calendar.add(field, amount);
            return sdf.format(calendar.getTime());
        } catch (ParseException | RuntimeException e) {
            return dateStr;
        }
    }
}
