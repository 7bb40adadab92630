/*
 * Tests the "my classes" fragment inside MainActivity. It checks one tab per enrolled class, the
 * Const values set from the first class, and that the update check logs that no new version
 * exists. It also checks that the add and search buttons open their screens and that the self
 * button starts the drawer opening. Finally, after an ADDCLASS local broadcast, it checks that the
 * tabs reload with one page per class in the server's order.
 */
package com.ixvafen.zsedu.fragment;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.DrawerLayout;

import com.ixvafen.zsedu.AppTest;
import com.ixvafen.zsedu.R;
import com.ixvafen.zsedu.activity.MainActivity;
import com.ixvafen.zsedu.activity.SearchActivity;
import com.ixvafen.zsedu.activity.TypeActivity;
import com.ixvafen.zsedu.network.Const;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import static org.junit.Assert.*;

/** My classes (tabs per enrolled class, add, search, drawer, reload, update check). */
public class VideoFragmentTest extends AppTest {
    @Test
    public void oneTabPerClassAndTheTopBar() {
        signIn(1, 4);
        MainActivity a = start(MainActivity.class);
        TabLayout t = a.findViewById(R.id.tabLayout);
        // The tabs fill in asynchronously, so the test waits for two of them first.
        waitUntil(() -> t.getTabCount() == 2);
        assertEquals(List.of("国家公务员(国考全程班)", "事业单位(事业单位综合班)"), texts(t));
        // Const.banzu and Const.teamId are expected to come from the first class (1, 101).
        assertEquals(1, Const.banzu);
        assertEquals(101, Const.teamId);
        // The update result is checked only through the log lines under the "pgyer" tag.
        assertTrue(ShadowLog.getLogsForTag("pgyer").stream().anyMatch(l -> l.msg.equals("there is no new version")));

        click(a, R.id.iv_add);
        assertEquals(TypeActivity.class.getName(), nextClass());
        click(a, R.id.ll_search);
        assertEquals(SearchActivity.class.getName(), nextClass());

        DrawerLayout drawer = a.findViewById(R.id.v_drawerlayout);
        // The array lets the listener record the latest drawer state; -1 means no change has been
        // seen yet.
        int[] state = {-1};
        drawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int s) {
                state[0] = s;
            }
        });
        click(a, R.id.iv_self); // MainActivity's SELF receiver starts opening the drawer (the slide does not finish here)
        assertEquals(DrawerLayout.STATE_SETTLING, state[0]);

        server.data.enrol(1, 3);
        LocalBroadcastManager.getInstance(a).sendBroadcast(new Intent("android.intent.action.ADDCLASS"));
        waitUntil(() -> texts(t).contains("小学教师(小学教资笔试班)"));
        assertEquals(3, t.getTabCount()); // the pages are replaced, each for its own class, in the server's order
        VideoFragment f = (VideoFragment) a.getSupportFragmentManager().getFragments().stream()
                .filter(VideoFragment.class::isInstance).findFirst().get();
        for (int i = 0; i < 3; i++) {
            // instantiateItem returns the fragment for each position. Class 3, enrolled last, is
            // expected in the middle, giving the team ids 1, 3 and 4.
            assertEquals(new int[]{1, 3, 4}[i], ((Fragment) f.viewPagerAdapter.instantiateItem(f.mViewPager, i)).getArguments().getInt("teamId"));
        }
    }
}
