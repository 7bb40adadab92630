/*
 * Extracts the last path segment of a URL.
 */
package com.ixvafen.zsedu.utils;

public class PublicMethodUtils {

    /**
     * 取地址中的文件名（含后缀），如 http://h/a/b.mp4?x=1 -> b.mp4
     */
    public static String regGetFileFormat(String url) {
        String name = url;
        int q = name.indexOf('?');
        if (q >= 0) {
            name = name.substring(0, q);
        }
        int h = name.indexOf('#');
        if (h >= 0) {
            name = name.substring(0, h);
        }
        // The query and then the fragment are cut off first. With no '/' the whole string remains,
        // and a trailing '/' gives an empty name.
        return name.substring(name.lastIndexOf('/') + 1);
    }
}
