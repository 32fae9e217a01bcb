/*
 * Measures and empties the app's internal cache directory and, only while external storage is
 * mounted, its external cache directory. getTotalCacheSize adds up byte counts recursively through
 * getFolderSize and turns the total into a size label with getFormatSize. clearAllCache deletes
 * the contents of the same directories through deleteDir.
 */
package zennono.com.cn.task.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存大小与清理（内部缓存目录 + 外部缓存目录）
 */
public class DataCleanManagerUtil {

    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        // The external cache is counted only while storage is mounted, so the total can drop when
        // storage is unmounted even though nothing was deleted.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    // 只删目录下的内容，缓存目录本身保留
    private static void deleteDir(File dir) {
        if (dir == null || !dir.isDirectory()) return;
        // listFiles returns null when the directory cannot be read; in that case the directory is
        // left as it is.
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            // Each child is emptied before delete is called, because File.delete fails on a
            // non-empty directory; a failed delete is ignored.
            deleteDir(child);
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) return 0;
        if (!file.isDirectory()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        // An unreadable directory adds zero bytes instead of failing the whole sum.
        if (children != null) {
            for (File child : children) size += getFolderSize(child);
        }
        return size;
    }

    // 不足 1K 时为 "0K"（MineFragment 以此判断缓存已空）
    private static String getFormatSize(double size) {
        // Example: 1536 bytes is 1.5 KB, which is below 1 MB, so the result is "1.50KB"; 3 * 1024
        // * 1024 bytes gives "3.00MB".
        double kiloByte = size / 1024;
        if (kiloByte < 1) return "0K";
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) return new BigDecimal(kiloByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) return new BigDecimal(megaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        return new BigDecimal(gigaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
