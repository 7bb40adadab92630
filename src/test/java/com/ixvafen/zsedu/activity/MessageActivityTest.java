/*
 * Opens MessageActivity for member 1 and waits for four notice rows from the fake server. It
 * checks the first row's title and body, the last item's title and that no footer shows. Tapping
 * the second row must open WebUrlActivity with type 4, that notice's id as the path and its title.
 */
package com.ixvafen.zsedu.activity;

import android.content.Intent;

import com.ixvafen.zsedu.AppTest;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.*;

/** Messages (notices → notice page). */
public class MessageActivityTest extends AppTest {
    @Test
    public void noticesOpenTheirPage() {
        signIn(1);
        MessageActivity a = start(MessageActivity.class);
        waitUntil(() -> a.recyclerView.getChildCount() == 4);
        // texts returns every string in the list's rows in order, so the first two belong to the
        // first notice.
        assertEquals(List.of("春季班开课通知", "春季班将于3月1日开课，请按时上课。"), texts(a.recyclerView).subList(0, 2));
        assertEquals("模考活动通知", a.adapter.mData.get(3).title);
        assertFalse(a.adapter.isShowFooter());
        click(a.recyclerView.getChildAt(1));
        Intent i = next();
        assertEquals(WebUrlActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(4, i.getIntExtra("type", 0));
        assertEquals("2", i.getStringExtra("path"));
        assertEquals("直播课调整通知", i.getStringExtra("title"));
    }
}
