/*
 * Small string helpers: blank checks, JSON serialisation through JsonUtils, and whitespace
 * removal.
 */
package com.ixvafen.zsedu.utils;

public class StringUtil {

    /**
     * null or nothing left after trim
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static String toJson(Object object) {
        return JsonUtils.serialize(object);
    }

    /**
     * 去掉空格、制表符、回车、换行
     */
    public static String replaceBlank(String str) {
        if (str == null) {
            return "";
        }
        // Only these four characters are removed; other whitespace, such as non-breaking spaces,
        // stays.
        return str.replaceAll("[ \\t\\r\\n]", "");
    }
}
