/*
 * Resolves the cache directory used for downloads and makes sure its image subfolder exists.
 */
package com.ixvafen.zsedu.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class FileUtils {

    /**
     * 创建封面目录 <缓存目录>/image（与 MyDownLoadImageAsyncTask 相同）
     */
    public static void createFile(Context context) {
        File dir = new File(getDiskCacheDir(context), "image");
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /**
     * 下载任务使用的缓存目录：外部缓存（已挂载或不可移除时），否则内部缓存
     */
    static String getDiskCacheDir(Context context) {
        File dir = null;
        // External cache is tried when storage is mounted or built in. getExternalCacheDir() can
        // still return null, hence the fallback to the internal cache below.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||
                !Environment.isExternalStorageRemovable()) {
            dir = context.getExternalCacheDir();
        }
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getPath();
    }
}
