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
     * 相差的天数（日历日）：end - start
     */
    public static int getGapCount(Date startDate, Date endDate) {
        Calendar from = Calendar.getInstance();
        from.setTime(startDate);
        from.set(Calendar.HOUR_OF_DAY, 0);
        from.set(Calendar.MINUTE, 0);
        from.set(Calendar.SECOND, 0);
        from.set(Calendar.MILLISECOND, 0);
        Calendar to = Calendar.getInstance();
        to.setTime(endDate);
        to.set(Calendar.HOUR_OF_DAY, 0);
        to.set(Calendar.MINUTE, 0);
        to.set(Calendar.SECOND, 0);
        to.set(Calendar.MILLISECOND, 0);
        // round: a day of a summer-time change is 23 or 25 hours long
        return (int) Math.round((to.getTimeInMillis() - from.getTimeInMillis()) / (1000.0 * 60 * 60 * 24));
    }
}
