/*
 * Checks MainActivity for signed-in member 1: the profile header, tab switching, the drawer's menu
 * rows, the VIP date picker and the back-key exit dialog. text reads a TextView inside the sv_main
 * container. shown finds a tab's fragment in the support fragment manager and reports whether it
 * is visible. The date step sets the picker's NumberPicker wheels directly. It then compares the
 * days-left label and the server's stored date with values computed through LocalDate.
 */
package com.ixvafen.zsedu.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ixvafen.zsedu.AppTest;
import com.ixvafen.zsedu.R;
import com.ixvafen.zsedu.fragment.HomeFragment;
import com.ixvafen.zsedu.fragment.VideoFragment;
import com.ixvafen.zsedu.fragment.ZiXuFragment;
import com.ixvafen.zsedu.utils.DateUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Main screen (tabs, drawer, menu rows, VIP date, exit dialog). */
public class MainActivityTest extends AppTest {
    private String text(MainActivity a, int id) {
        return ((TextView) a.findViewById(R.id.sv_main).findViewById(id)).getText().toString();
    }

    private boolean shown(MainActivity a, Class<?> tab) {
        // A tab whose fragment was never added counts as not shown, the same as a hidden one.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (tab.isInstance(f)) return !f.isHidden();
        return false;
    }

    @Test
    public void tabsDrawerMenuVipDateAndExit() {
        signIn(1);
        // The year wheel is set relative to nownian below, so nownian must hold the current year
        // before the activity starts.
        MainActivity.nownian = DateUtil.nowYear();
        MainActivity.nowdate = DateUtil.nowDate();
        MainActivity a = start(MainActivity.class);
        waitUntil(() -> text(a, R.id.tv_name).equals("演示学员"));
        assertEquals("有效期：2026-12-31", text(a, R.id.tv_data));
        // The days-left label stays empty until a VIP date is picked.
        assertEquals("", text(a, R.id.tv_time));
        assertNotNull(((android.widget.ImageView) a.findViewById(R.id.iv_head)).getDrawable());
        assertTrue(shown(a, VideoFragment.class));

        click(a, R.id.ll_shouye);
        assertTrue(shown(a, HomeFragment.class) && !shown(a, VideoFragment.class));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_shouye).getVisibility());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.tv_shipin).getVisibility());
        click(a, R.id.ll_zixun);
        assertTrue(shown(a, ZiXuFragment.class) && !shown(a, HomeFragment.class));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_zixun).getVisibility());
        click(a, R.id.ll_shipin);
        assertTrue(shown(a, VideoFragment.class) && !shown(a, ZiXuFragment.class));

        // rows and screens are parallel arrays: clicking rows[i] must start screens[i], so both
        // keep the same length and order.
        int[] rows = {R.id.iv_message, R.id.ll_collect, R.id.ll_download, R.id.ll_history, R.id.ll_yijian,
                R.id.ll_about, R.id.ll_setting, R.id.iv_head};
        Class<?>[] screens = {MessageActivity.class, CollectActivity.class, DownLoadActivity.class, HistoryActivity.class,
                FanKuiActivity.class, AboutActivity.class, SettingActivity.class, SelfActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(a, rows[i]);
            assertEquals(screens[i].getName(), nextClass());
        }

        click(a, R.id.ll_time);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // The picker's view holds the wheels as year, month, day, which is the order the indices
        // below assume; the month wheel is left as it is and read back.
        ViewGroup wheels = (ViewGroup) shadowOf(picker).getView();
        ((NumberPicker) wheels.getChildAt(0)).setValue(MainActivity.nownian + 1);
        ((NumberPicker) wheels.getChildAt(2)).setValue(1);
        // With the year wheel at nownian + 1 and the month wheel showing m, vip is day 1 of month
        // m in the next year.
        LocalDate vip = LocalDate.of(MainActivity.nownian + 1, ((NumberPicker) wheels.getChildAt(1)).getValue(), 1);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        // The label must show this day count as plain digits, and the server must store vip in its
        // ISO text form.
        long days = ChronoUnit.DAYS.between(LocalDate.now(), vip);
        waitUntil(() -> text(a, R.id.tv_time).equals(days + ""));
        assertEquals(vip.toString(), server.data.members.get(1).timed);

        // Back does not finish the screen at once; it opens the confirmation dialog, and only the
        // positive button finishes.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定要退出吗？", shadowOf(exit).getMessage());
        click(exit.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(a.isFinishing());
    }
}
