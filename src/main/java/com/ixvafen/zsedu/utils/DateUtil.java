package com.ixvafen.zsedu.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {

    public static int nowYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * yyyy-MM-dd
     */
    public static String nowDate() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /**
     * 相差的天数：end - start（两者都是 yyyy-MM-dd 解析出的零点）
     */
    public static int getGapCount(Date startDate, Date endDate) {
        // round: a day of a summer-time change is 23 or 25 hours long
        return (int) Math.round((endDate.getTime() - startDate.getTime()) / (1000.0 * 60 * 60 * 24));
    }
}
