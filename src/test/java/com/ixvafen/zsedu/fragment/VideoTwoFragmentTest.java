/*
 * Tests the class-content page inside the first tab of MainActivity's class fragment. The list's
 * first child is the banner header, and each later child is a section showing its title, a more
 * link and its child items. Taps on a slide, a child item and a more link must start
 * WebUrlActivity, KeChengListActivity, JieActivity or SelectActivity with the expected extras.
 * Choosing another stage reloads the sections. A stage deleted on the server gives an error
 * snackbar and closes the loading dialog. The h1200dp qualifier keeps every row laid out.
 */
package com.ixvafen.zsedu.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ixvafen.zsedu.AppTest;
import com.ixvafen.zsedu.R;
import com.ixvafen.zsedu.activity.JieActivity;
import com.ixvafen.zsedu.activity.KeChengListActivity;
import com.ixvafen.zsedu.activity.MainActivity;
import com.ixvafen.zsedu.activity.SelectActivity;
import com.ixvafen.zsedu.activity.WebUrlActivity;
import com.ixvafen.zsedu.network.Const;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.*;

/** Class content (banner, stages, sections with child items, more); the banner header offsets the rows. */
@Config(qualifiers = "h1200dp")
public class VideoTwoFragmentTest extends AppTest {
    /**
     * Takes the next started intent, checks the class it targets, and returns it so the caller can
     * check its extras.
     */
    private Intent opened(String cls) {
        Intent i = next();
        assertEquals(cls, i.getComponent().getClassName());
        return i;
    }

    @Test
    public void bannerStagesSectionsAndMore() {
        signIn(1);
        MainActivity a = start(MainActivity.class);
        // The class fragment is assumed to be the first fragment in the manager.
        VideoFragment v = (VideoFragment) a.getSupportFragmentManager().getFragments().get(0);
        waitUntil(() -> v.viewPagerAdapter.getCount() == 1);
        VideoTwoFragment f = (VideoTwoFragment) v.viewPagerAdapter.getItem(0);
        RecyclerView rv = f.getView().findViewById(R.id.recycle_view);
        // Three children means the header plus two sections, which is why the header is expected
        // at index 0.
        waitUntil(() -> rv.getChildCount() == 3);
        assertSame(f.header, rv.getChildAt(0));
        assertEquals(List.of("基础阶段", "强化阶段"), texts(f.recycle_view_jieduan));
        assertEquals(List.of("行测", "更多", "常识判断", "言语理解"), texts(rv.getChildAt(1)));
        assertEquals(List.of("申论", "更多", "归纳概括", "大作文"), texts(rv.getChildAt(2)));

        // The slides are children of the banner's first child. The second slide must open nothing,
        // while the first opens a type 2 web page with the id as its path.
        ViewGroup slides = (ViewGroup) f.cb_banner.getChildAt(0);
        assertEquals(View.VISIBLE, f.cb_banner.getVisibility());
        click(slides.getChildAt(1));
        assertNull(next());
        click(slides.getChildAt(0));
        Intent slide = opened(WebUrlActivity.class.getName());
        assertEquals(2, slide.getIntExtra("type", 0));
        assertEquals("1", slide.getStringExtra("path"));

        RecyclerView kids = rv.getChildAt(1).findViewById(R.id.recycle_view_video);
        // Child items route differently: the first opens the list screen with child id 10111, and
        // the second opens JieActivity with 10112. The more link instead carries the section's id,
        // 1012.
        click(kids.getChildAt(0));
        Intent list = opened(KeChengListActivity.class.getName());
        assertEquals(10111, list.getIntExtra("classId", 0));
        assertEquals("行测", list.getStringExtra("men"));
        assertEquals("常识判断", list.getStringExtra("zhang"));
        click(kids.getChildAt(1));
        Intent jie = opened(JieActivity.class.getName());
        assertEquals(10112, jie.getIntExtra("classId", 0));
        assertEquals("言语理解", jie.getStringExtra("zhang"));
        click(rv.getChildAt(2).findViewById(R.id.ll_more));
        Intent more = opened(SelectActivity.class.getName());
        assertEquals(1012, more.getIntExtra("classId", 0));
        assertEquals("申论", more.getStringExtra("men"));

        click(f.recycle_view_jieduan.getChildAt(1));
        // Two children means the header plus one section. Picking the second stage is expected to
        // set Const.teamId to 102.
        waitUntil(() -> rv.getChildCount() == 2);
        assertEquals(102, Const.teamId);
        assertEquals(List.of("行测强化", "更多", "数量关系", "判断推理"), texts(rv.getChildAt(1)));

        server.data.stages.remove(server.data.stage(101)); // a stage gone from the school's data
        click(f.recycle_view_jieduan.getChildAt(0));
        waitUntil(() -> "阶段不存在".equals(snackbar(a)));
        // The loading dialog must be dismissed when the call fails as well.
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // the loading dialog ends with the call
    }
}
