/*
 * Gives each news category item a colour pair chosen by its list position.
 */
package com.ixvafen.zsedu.utils;

import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 资讯分类的颜色：按位置轮换
 */
public class ZiXunUtils {
    private static final int[] COLORS = {
            Color.parseColor("#3F9FFF"), Color.parseColor("#FF8A3D"),
            Color.parseColor("#35C48A"), Color.parseColor("#B46CF0")};
    private static final int[] BACKGROUNDS = {
            Color.parseColor("#EAF4FF"), Color.parseColor("#FFF1E7"),
            Color.parseColor("#E8F8F1"), Color.parseColor("#F5EDFD")};

    /**
     * 分类标签用深色，卡片用同色的浅色
     */
    public static void setColor(TextView textView, LinearLayout layout, int position) {
        // COLORS and BACKGROUNDS are paired by index and must stay the same length; position 5
        // gives index 1, the second pair. A negative position would give a negative index, since %
        // keeps the sign.
        int i = position % COLORS.length;
        textView.setTextColor(Color.WHITE);
        textView.setBackgroundColor(COLORS[i]);
        layout.setBackgroundColor(BACKGROUNDS[i]);
    }
}
