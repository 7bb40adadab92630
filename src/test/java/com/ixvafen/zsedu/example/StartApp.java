package com.ixvafen.zsedu.example;

import android.app.Activity;
import android.content.Intent;

import com.ixvafen.zsedu.AppTest;
import com.ixvafen.zsedu.activity.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * README's start example (run with -Dtest=StartApp; not part of the test suite): does the host's part only.
 * AppTest starts the backend replacement, points the API setting at it and grants the permissions; this
 * launches WelcomeActivity, lets it route, and prints the screen it reaches.
 */
public class StartApp extends AppTest {
    @Test
    public void launch() {
        start(WelcomeActivity.class);
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = next()) != null);
        Activity screen = Robolectric.buildActivity(activityClass(next[0]), next[0]).setup().get();
        idle();
        System.out.println("screen: " + screen.getClass().getName());
        System.out.println("texts:  " + texts(screen.getWindow().getDecorView()));
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent i) {
        try {
            return (Class<? extends Activity>) Class.forName(i.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
