/*
 * Wraps android.util.Log so that nothing is logged unless BuildConfig.DEBUG is set. In that case,
 * w, r and the three-argument e also append a line to a daily text file in the app's external
 * files directory, while i and the two-argument e do this only when LOG_WRITE_TO_SD is true, and
 * it starts false. Every file write first deletes the file dated SDCARD_LOG_FILE_SAVE_DAYS back.
 * Static initialisation calls MyApplication.getApp() to read the app name, so that call must
 * return the application before Logger is first touched.
 */
package zennono.com.cn.task.utils;

import android.annotation.SuppressLint;
import android.os.Environment;
import android.util.Log;

import zennono.com.cn.task.BuildConfig;
import zennono.com.cn.task.MyApplication;
import zennono.com.cn.task.R;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 控制是否在生产环境中展示日志
 */
public class Logger {

    /**
     * Read once at class load from the build flag, so release builds skip both logcat output and
     * file writes.
     */
    private static boolean DEBUG_MODE =  BuildConfig.DEBUG;

    /**
     * Passed to getExternalFilesDir as a type name, so it becomes a subdirectory of the app's own
     * external files directory.
     */
    @SuppressLint("SdCardPath")
    private static final String MYLOG_PATH_SDCARD_DIR = "IptvHome-Log/";            // 日志文件所在的目录名
    private static final String MYLOG_FILENAME_EXT = ".txt";
    /**
     * File names take the form "<app name>-log-yyyyMMdd.txt"; delFile rebuilds the same pattern,
     * so this prefix and the extension must stay in step with it.
     */
    private static final String MYLOG_FILENAME_PREFIX = MyApplication.getApp().getString(R.string.app_name) + "-log-";// 本类输出的日志文件名称
    private static final int LEVEL = 1;

    /**
     * Checked only by i and the two-argument e; w, r and the three-argument e write to the file
     * whenever DEBUG_MODE is on.
     */
    private static Boolean LOG_WRITE_TO_SD = false;       //保存日志至SD卡标志

    /**
     * Each write deletes just the one file dated exactly this many days back, so with 2 it removes
     * the file from the day before yesterday.
     */
    private static int SDCARD_LOG_FILE_SAVE_DAYS = 2;//sd卡中日志文件的最多保存天数

    /**
     * Same yyyyMMdd digits as sDate in writeLogtoFile, so the name to delete matches the written
     * names; it is used only inside the synchronized delFile.
     */
    private static DateFormat logDate = new SimpleDateFormat("yyyyMMdd");

    private static final int VERBOSE = 1;
    private static final int DEBUG = 2;
    private static final int INFO = 3;
    private static final int WARN = 4;
    private static final int ERROR = 5;
    public static final int NOTHING = 6;

    /**
     * Logcat only; this method never writes to the file.
     */
    public static void v(String tag, String msg) {
        if (DEBUG_MODE) {
            Log.v(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (DEBUG_MODE) {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (DEBUG_MODE) {
            Log.i(tag, msg);
            if (LOG_WRITE_TO_SD) {
                writeLogtoFile("INFO", tag, msg);
            }
        }
    }public static void r(String tag, String msg) {
        // Goes to logcat at warn level, but the file line is tagged INFO, and the write does not
        // depend on LOG_WRITE_TO_SD.
        if (DEBUG_MODE) {
            Log.w(tag, msg);
            writeLogtoFile("INFO", tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (DEBUG_MODE) {
            Log.w(tag, msg);
            writeLogtoFile("WARN", tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (DEBUG_MODE) {
            Log.e(tag, msg);
            if (LOG_WRITE_TO_SD) {
                writeLogtoFile("ERROR", tag, msg);
            }
        }
    }

    /**
     * The file line gets msg, then "Throwable:", then throwable.toString() with no separator and
     * no stack trace; logcat gets the full trace.
     */
    public static void e(String tag, String msg, Throwable throwable) {
        if (DEBUG_MODE) {
            Log.e(tag, msg, throwable);
            writeLogtoFile("ERROR", tag, msg + "Throwable:" + throwable.toString());
        }
    }

    /**
     * Does the file append for the public methods: it checks the storage state, makes the
     * directory, prunes the old file, then appends one line to today's file.
     */
    private static void writeLogtoFile(String mylogtype, String tag, String text) {// 新建或打开日志文件
        try {
            // 判断sdcard卡状态
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

                // This is the app-specific external directory, so it needs no storage permission.
                File dir = MyApplication.getApp().getExternalFilesDir(MYLOG_PATH_SDCARD_DIR);

                if (!dir.exists()) {
                    dir.mkdirs();
                }
                // Pruning runs on every write, before the new line is added.
                delFile();        //删除之前保存的日志
                Calendar calendar = Calendar.getInstance();
                int Year = calendar.get(Calendar.YEAR);
                // Calendar.MONTH counts from zero, so the +1 turns index 0 into 01 in the file
                // name.
                int Month = calendar.get(Calendar.MONTH) + 1;
                int Day = calendar.get(Calendar.DAY_OF_MONTH);
                int Hour = calendar.get(Calendar.HOUR_OF_DAY);
                int Minute = calendar.get(Calendar.MINUTE);
                int Second = calendar.get(Calendar.SECOND);
                // A fixed locale keeps the digits ASCII whatever the device locale, so the names
                // match the logDate output.
                String sDate = String.format(Locale.CHINA, "%04d%02d%02d", Year, Month, Day);
                String sTime = String.format(Locale.CHINA, "%02d:%02d:%02d", Hour, Minute, Second);

                String fileName = MYLOG_FILENAME_PREFIX + sDate + MYLOG_FILENAME_EXT;
                File file = new File(dir, fileName);
                // Append mode, so lines logged on the same day accumulate in one file.
                FileWriter filerWriter = new FileWriter(file, true);//后面这个参数代表是不是要接上文件中原来的数据，不进行覆盖
                BufferedWriter bufWriter = new BufferedWriter(filerWriter);
                try {
                    // The tag is right-aligned in 30 columns, so "Net" is padded with 27 leading
                    // spaces; a longer tag is not cut.
                    String sWriteMessage = String.format("%s  %s  %30s  %s", sTime, mylogtype, tag, text);
                    bufWriter.write(sWriteMessage);
                    bufWriter.newLine();
                } finally {
                    // Closing the BufferedWriter flushes the line and also closes the FileWriter;
                    // the second close then does nothing.
                    bufWriter.close();
                    filerWriter.close();
                }

            }
        } catch (Exception e) {
            // Any failure is only printed, so logging never throws into the caller.
            e.printStackTrace();
        }
    }

    /**
     * 删除制定的日志文件
     */
    private static synchronized void delFile() {
        // Name of the single file to remove, built from today minus SDCARD_LOG_FILE_SAVE_DAYS.
        String needDelFiel = logDate.format(getDateBefore());
        File dir = MyApplication.getApp().getExternalFilesDir(MYLOG_PATH_SDCARD_DIR);
        if (!dir.exists()) {
            return;
        }
        File file = new File(dir, MYLOG_FILENAME_PREFIX + needDelFiel + MYLOG_FILENAME_EXT);
        if (file.exists()) {
            // The delete result is ignored; a failed delete is simply tried again on the next
            // write.
            file.delete();
        }
    }

    /**
     * 得到现在时间前的几天日期，用来得到需要删除的日志文件名
     */
    private static Date getDateBefore() {
        Date nowtime = new Date();
        Calendar now = Calendar.getInstance();
        now.setTime(nowtime);
        // Calendar is lenient, so a negative day rolls back into the previous month: day 1 minus 2
        // is day -1, which becomes day 29 of a 30-day month.
        now.set(Calendar.DATE, now.get(Calendar.DATE) - SDCARD_LOG_FILE_SAVE_DAYS);
        return now.getTime();
    }
}
