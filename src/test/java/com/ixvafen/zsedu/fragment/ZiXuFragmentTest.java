/*
 * Tests the news tab. Cards alternate layouts: even rows show the left part and hide ll_right, odd
 * rows do the opposite, and adjacent cards use different colours. Tapping a card opens
 * ZiXunActivity with the category as its title. That screen lists the category's articles, and
 * tapping one opens WebUrlActivity with type 0 and the article's id as the path.
 */
package com.ixvafen.zsedu.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.zsedu.AppTest;
import com.ixvafen.zsedu.R;
import com.ixvafen.zsedu.activity.MainActivity;
import com.ixvafen.zsedu.activity.WebUrlActivity;
import com.ixvafen.zsedu.activity.ZiXunActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.*;

/** News cards (alternating layouts and colours) → one category's news → the article page. */
public class ZiXuFragmentTest extends AppTest {
    /**
     * Reads a view's background colour. The cast fails if the background is not a plain
     * ColorDrawable.
     */
    private int color(View row, int id) {
        return ((ColorDrawable) row.findViewById(id).getBackground()).getColor();
    }

    @Test
    public void cardsCategoryNewsAndArticle() {
        signIn(1);
        MainActivity m = start(MainActivity.class);
        click(m, R.id.ll_zixun);
        ZiXuFragment f = (ZiXuFragment) m.getSupportFragmentManager().getFragments().stream().filter(x -> x instanceof ZiXuFragment).findFirst().get();
        RecyclerView rv = f.recyclerView;
        waitUntil(() -> rv.getChildCount() == 3);
        // The text order depends on the layout: even cards list the category before the title,
        // while odd cards list the title first and the category third.
        View even = rv.getChildAt(0), odd = rv.getChildAt(1);
        assertEquals(List.of("考试动态", "教师资格证笔试报名提醒"), texts(even).subList(0, 2));
        assertEquals(View.GONE, even.findViewById(R.id.ll_right).getVisibility());
        assertEquals(List.of("教资综合素质复习计划"), texts(odd).subList(0, 1));
        assertEquals("备考指导", texts(odd).get(2));
        assertEquals(View.GONE, odd.findViewById(R.id.ll_left).getVisibility());
        // Both the card background and the category label are expected to differ in colour between
        // an even card and the next odd one.
        assertNotEquals(color(even, R.id.ll_left), color(odd, R.id.ll_right));
        assertNotEquals(color(even, R.id.tv_left_class), color(odd, R.id.tv_right_class));

        click(odd);
        Intent i = next();
        assertEquals(ZiXunActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("备考指导", i.getStringExtra("title"));
        ZiXunActivity a = start(ZiXunActivity.class, i);
        // The three articles are awaited, and with only three items no footer is expected.
        waitUntil(() -> a.adapter.mData.size() == 3);
        assertEquals("备考指导", a.tv_head.getText());
        assertEquals("行测提速的五个方法", texts(a.recyclerView).get(0));
        assertFalse(a.adapter.isShowFooter());
        // The third article opens the web page as type 0 with path "6", the same address the web
        // screen's tests load for type 0.
        click(a.recyclerView.getChildAt(2));
        Intent web = next();
        assertEquals(WebUrlActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(0, web.getIntExtra("type", -1));
        assertEquals("6", web.getStringExtra("path"));
    }
}
