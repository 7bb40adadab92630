/*
 * Null-safe text setting, mainland mobile number checks, and turning relative paths into full URLs
 * on the API host.
 */
package com.ixvafen.zsedu.utils;

import android.widget.TextView;

import com.ixvafen.zsedu.network.Const;

/**
 * 文字、手机号、图片地址
 */
public class TextUtil {

    /**
     * null shows as ""
     */
    public static void setText(TextView textView, String text) {
        textView.setText(text == null ? "" : text);
    }

    /**
     * 大陆手机号：11位，1[3-9]开头
     */
    public static boolean isMobile(String phone) {
        // matches() needs the whole string to fit, so 13812345678 passes while 12345678901 fails.
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /**
     * 图片地址：http开头的原样返回，否则加上接口的主机
     */
    public static String getImagePath(String path) {
        if (path == null || path.length() == 0 || path.startsWith("http")) {
            return path;
        }
        // A slash is added only if missing, so "a.png" and "/a.png" both become the host plus
        // "/a.png".
        return Const.getHost() + (path.startsWith("/") ? "" : "/") + path;
    }

    /**
     * 文件地址（音频、讲义），规则同图片
     */
    public static String getImagePaths(String path) {
        return getImagePath(path);
    }
}
