/*
 * Checks that the about screen loads the server's about text into tv_content and shows its fixed
 * header.
 */
package com.ixvafen.zsedu.activity;

import com.ixvafen.zsedu.AppTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** About. */
public class AboutActivityTest extends AppTest {
    @Test
    public void showsTheSchoolsText() {
        signIn();
        AboutActivity a = start(AboutActivity.class);
        // The text arrives over the network, so the looper runs until it appears.
        waitUntil(() -> a.tv_content.getText().length() > 0);
        assertEquals(server.data.about, a.tv_content.getText().toString());
        assertEquals("关于我们", a.tv_head.getText().toString());
    }
}
