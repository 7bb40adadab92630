/*
 * Starts SuccessActivity and ErrorActivity after signing in and checks the text each shows in its
 * header or phone label.
 */
package com.ixvafen.zsedu.activity;

import com.ixvafen.zsedu.AppTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Static screens. */
public class StaticScreensTest extends AppTest {
    @Test
    public void successAndErrorScreensOpen() {
        signIn();
        SuccessActivity s = start(SuccessActivity.class);
        assertFalse(s.isFinishing());
        assertEquals("示例学院", s.tv_head.getText().toString());
        ErrorActivity e = start(ErrorActivity.class);
        assertEquals("联系电话：13800138000", e.tv_tel.getText().toString());
    }
}
