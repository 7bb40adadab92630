/*
 * Measures and empties the app's internal cache directory and, when it exists, the external one,
 * walking each tree recursively; the top directories themselves are kept.
 */
package com.ixvafen.zsedu.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * 缓存大小和清除（内部缓存和外部缓存，视频和封面的缓存也在其中）
 */
public class CleanMessageUtil {

    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        // getExternalCacheDir() returns null when shared storage is unavailable, and only the
        // internal cache is counted then.
        if (context.getExternalCacheDir() != null) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (context.getExternalCacheDir() != null) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    private static void deleteContents(File dir) {
        // listFiles() gives null for a missing path, a non-directory or an I/O error; all three
        // count as nothing to delete.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Children go first so the directory is empty when its own delete() runs, since a
                // non-empty directory would not be removed.
                deleteContents(file);
            }
            file.delete();
        }
    }

    private static long getFolderSize(File dir) {
        long size = 0;
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return 0;
        }
        for (File file : files) {
            size += file.isDirectory() ? getFolderSize(file) : file.length();
        }
        return size;
    }

    /**
     * 如 0.00KB、1.25MB
     */
    private static String getFormatSize(long size) {
        double kb = size / 1024.0;
        if (kb < 1024) {
            // Locale.US keeps '.' as the decimal mark. For example, 1,310,720 bytes is 1280 KB,
            // which is not under 1024, so it becomes 1.25MB.
            return String.format(Locale.US, "%.2fKB", kb);
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return String.format(Locale.US, "%.2fMB", mb);
        }
        double gb = mb / 1024;
        if (gb < 1024) {
            return String.format(Locale.US, "%.2fGB", gb);
        }
        return String.format(Locale.US, "%.2fTB", gb / 1024);
    }
}
