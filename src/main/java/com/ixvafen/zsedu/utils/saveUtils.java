/*
 * Lists the cached files in the download cache directory and in its image subfolder, sorted by
 * path.
 */
package com.ixvafen.zsedu.utils;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 本地缓存的视频和封面
 */
public class saveUtils {

    /**
     * 缓存的视频（下载任务写入的目录）
     */
    public static List<File> getFile(Context context) {
        // Only regular files are kept, so the image subfolder itself does not appear in this list.
        return listFiles(new File(FileUtils.getDiskCacheDir(context)));
    }

    /**
     * 缓存的封面（<缓存目录>/image）
     */
    public static List<File> getFileImage(Context context) {
        return listFiles(new File(FileUtils.getDiskCacheDir(context), "image"));
    }

    private static List<File> listFiles(File dir) {
        List<File> list = new ArrayList<>();
        File[] files = dir.listFiles();
        if (files == null) {
            return list;
        }
        // Sorting gives a fixed order, since listFiles() guarantees none.
        Arrays.sort(files);
        for (File file : files) {
            // callers cut the name at its last "."
            if (file.isFile() && file.getName().lastIndexOf(".") > 0) {
                // A name with no dot, or with its last dot at index 0 such as ".nomedia", is left
                // out.
                list.add(file);
            }
        }
        return list;
    }
}
