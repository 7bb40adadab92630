/*
 * Collects small UI and request helpers, along with the reversible coding of cached videos. That
 * coding, in encrypt(), toggles the first bytes of a file in place, so callers decide by how many
 * times they call it whether a file ends up coded or plain.
 */
package com.ixvafen.zsedu.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.bigkoo.convenientbanner.ConvenientBanner;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ToolsUtils {
    /**
     * 屏幕宽度，BaseApp 启动时设置
     */
    public static int M_SCREEN_WIDTH;

    /**
     * 缓存视频编码：文件开头最多 1024 字节与此异或
     */
    private static final byte[] KEY = "zsEduVideoCache!".getBytes();
    /**
     * Only this many leading bytes are touched, so coding a large video costs the same as coding a
     * small one.
     */
    private static final int ENCRYPT_LENGTH = 1024;

    public static void toast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * 手机号中间四位隐藏：13812345678 -> 138****5678
     */
    public static String getTel(String tel) {
        // Values shorter than seven characters are returned untouched. At exactly seven, nothing
        // is hidden: 1234567 becomes 123****4567.
        if (tel == null || tel.length() < 7) {
            return tel;
        }
        return tel.substring(0, 3) + "****" + tel.substring(tel.length() - 4);
    }

    /**
     * 版本名
     */
    public static String getVerName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 7.0 以上高度为 match_parent 的 PopupWindow 用 showAsDropDown 会盖住整个屏幕，改为计算位置后 showAtLocation
     */
    public static void showAsDropDown(PopupWindow window, View anchor, int xoff, int yoff, int gravity) {
        // y is the anchor's bottom edge in window coordinates plus yoff, and a MATCH_PARENT popup
        // is cut to the screen height below that point. For example, anchor top 200, height 100
        // and screen 1920 give y 300 and height 1620. gravity is not used on this path.
        if (Build.VERSION.SDK_INT >= 24) {
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            int y = location[1] + anchor.getHeight() + yoff;
            if (window.getHeight() == ViewGroup.LayoutParams.MATCH_PARENT) {
                window.setHeight(anchor.getResources().getDisplayMetrics().heightPixels - y);
            }
            window.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] + xoff, y);
        } else if (Build.VERSION.SDK_INT >= 19) {
            // The gravity overload of showAsDropDown exists only from API 19.
            window.showAsDropDown(anchor, xoff, yoff, gravity);
        } else {
            window.showAsDropDown(anchor, xoff, yoff);
        }
    }

    /**
     * 轮播图
     */
    public static void initBannerSetting(ConvenientBanner banner, List<String> images) {
        banner.setPages(images);
    }

    public static RequestBody getBody(String text) {
        return RequestBody.create(MediaType.parse("text/plain"), text);
    }

    public static RequestBody getBody(File file) {
        return RequestBody.create(MediaType.parse("image/*"), file);
    }

    /**
     * 视频地址：http开头的原样返回，否则加上接口的主机
     */
    public static String getUrls(String path) {
        return TextUtil.getImagePath(path);
    }

    /**
     * 缓存视频的编码：开头的字节原地异或，再调用一次即还原（下载完成后编码，播放前解码，暂停时再编码）
     */
    public static synchronized void encrypt(String path) {
        // Anything that is not an existing regular file is skipped without a message.
        if (path == null || !new File(path).isFile()) {
            return;
        }
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(path, "rw");
            // Files shorter than 1024 bytes are coded whole; the cast is safe because the value is
            // at most 1024.
            int length = (int) Math.min(ENCRYPT_LENGTH, raf.length());
            byte[] buffer = new byte[length];
            raf.readFully(buffer);
            for (int i = 0; i < length; i++) {
                // The key repeats every KEY.length bytes, and XOR with the same byte twice gives
                // the original, so a second call restores the file.
                buffer[i] = (byte) (buffer[i] ^ KEY[i % KEY.length]);
            }
            // readFully moved the pointer past the block, so seeking back makes the coded bytes
            // overwrite the same place.
            raf.seek(0);
            raf.write(buffer);
        } catch (IOException e) {
            Log.e("TAG", "encrypt " + path, e);
        } finally {
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
