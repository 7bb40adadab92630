package com.ixvafen.zsedu.activity;

import com.ixvafen.zsedu.AppTest;
import com.ixvafen.zsedu.base.BaseApp;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** J1: launch and routing. */
public class WelcomeActivityTest extends AppTest {
    private String route() {
        start(WelcomeActivity.class);
        final String[] cls = new String[1];
        waitUntil(() -> (cls[0] = nextClass()) != null);
        return cls[0];
    }

    @Test
    public void firstRunOpensTheIntroThenLogin() {
        assertEquals(IntroActivity.class.getName(), route());
        IntroActivity intro = start(IntroActivity.class);
        click(intro, com.ixvafen.zsedu.R.id.tv_into);
        assertEquals(LoginActivity.class.getName(), nextClass());
        assertEquals("1", BaseApp.getModel().getIsIntro());
    }
}
