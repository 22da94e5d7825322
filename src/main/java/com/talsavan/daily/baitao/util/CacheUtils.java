/*
 * Measures and clears the app's internal cache directory, and also its external cache directory
 * when external storage is mounted. getCacheSize sums file lengths recursively and formats the
 * total with formatSize. clearCache deletes the contents depth-first.
 */
package com.talsavan.daily.baitao.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

public class CacheUtils {

    /**
     * 清除本应用缓存
     */
    public static void clearCache(Context context) {
        deleteDir(context.getCacheDir());
        // The external cache is only touched when storage reports mounted. A null external
        // directory is handled inside deleteDir.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * 删除目录
     *
     * @param dir 需要删除的目录
     * @return 是否删除成功
     */
    private static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            //递归删除目录中的子目录
            for (int i = 0, len = children != null ? children.length : 0; i < len; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        // 目录此时为空，可以删除
        return dir != null && dir.delete();
    }

    /**
     * 格式化单位
     */
    public static String formatSize(long size) {
        // Picks the largest unit the size reaches and prints one decimal in the English locale, so
        // the separator is always a dot. For example, 1536 becomes "1.5K" and 1048576 becomes
        // "1.0M", while 512 prints as "512B".
        if (size >= 1024 * 1024 * 1024) {
            return String.format(Locale.ENGLISH, "%.1f", size / (1024f * 1024f * 1024f)) + "G";

        } else if (size >= 1024 * 1024) {
            return String.format(Locale.ENGLISH, "%.1f", size / (1024f * 1024f)) + "M";

        } else if (size >= 1024) {
            return String.format(Locale.ENGLISH, "%.1f", size / (1024f)) + "K";

        } else {
            return size + "B";
        }
    }

    /**
     * 获取文件夹大小
     *
     * @param file File实例
     * @return long值文件大小
     */
    public static long getDirSize(File file) {
        if (file == null) {
            return 0l;
        }
        long size = 0;
        // listFiles returns null for a plain file, which adds nothing. A file passed in directly
        // therefore yields 0, not its length.
        File[] files = file.listFiles();
        for (int i = 0, len = files != null ? files.length : 0; i < len; i++) {
            if (files[i].isDirectory()) {
                size = size + getDirSize(files[i]);
            } else {
                size = size + files[i].length();
            }
        }
        return size;
    }

    /**
     * 获取缓存大小
     */
    public static String getCacheSize(Context context) {
        // Uses the same mount check as clearCache, so the reported size covers what clearCache
        // deletes.
        long cacheSize = getDirSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += getDirSize(context.getExternalCacheDir());
        }
        return formatSize(cacheSize);
    }
}
