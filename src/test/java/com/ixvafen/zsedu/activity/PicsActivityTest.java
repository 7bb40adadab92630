/*
 * Starts PicsActivity with a JSON array of four pictures and pos 1. It checks that the pager has
 * one page per entry and starts on that position. After each page change the counter label must
 * show the current page plus one over the total.
 */
package com.ixvafen.zsedu.activity;

import android.content.Intent;

import com.ixvafen.zsedu.AppTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Picture viewer. */
public class PicsActivityTest extends AppTest {
    @Test
    public void pagesFollowTheCounter() {
        // The entries mix imagepath and videopath keys and include a local path, yet all four must
        // become pages.
        String pics = "[{\"imagepath\":\"http://127.0.0.1/Uploads/img/a.jpg\"},{\"imagepath\":\"http://127.0.0.1/Uploads/img/b.jpg\"},"
                + "{\"videopath\":\"http://127.0.0.1/Uploads/img/c.jpg\"},{\"videopath\":\"/sdcard/d.jpg\"}]";
        PicsActivity a = start(PicsActivity.class, new Intent(app, PicsActivity.class).putExtra("pics", pics).putExtra("pos", 1));
        assertEquals(4, a.viewpager.getAdapter().getCount());
        assertEquals(1, a.viewpager.getCurrentItem());
        assertEquals("2/4", a.tv_edit.getText().toString());
        a.viewpager.setCurrentItem(2);
        // The label is read only after idle, because the page change updates it through the
        // pager's callback.
        idle();
        assertEquals("3/4", a.tv_edit.getText().toString());
        a.viewpager.setCurrentItem(0);
        idle();
        assertEquals("1/4", a.tv_edit.getText().toString());
    }
}
