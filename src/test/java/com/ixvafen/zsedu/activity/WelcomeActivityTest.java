/*
 * Tests WelcomeActivity's routing. With no intro flag it goes to the intro screen, and after the
 * intro it goes to login. With a signed-in user it goes to the type screen until the member is
 * enrolled, then to the main screen. When the user is reloaded, changes made on the server show
 * up. A second test covers having no network: the dialog's positive button opens wireless
 * settings, and its negative button closes the screen.
 */
package com.ixvafen.zsedu.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.provider.Settings;

import com.ixvafen.zsedu.AppTest;
import com.ixvafen.zsedu.R;
import com.ixvafen.zsedu.base.BaseApp;
import com.ixvafen.zsedu.network.Const;
import com.ixvafen.zsedu.utils.UserUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Launch and routing. */
public class WelcomeActivityTest extends AppTest {
    /**
     * Routing finishes asynchronously, so route polls nextClass until it returns a name. The
     * one-element array lets the lambda store that name.
     */
    private String route() {
        start(WelcomeActivity.class);
        final String[] cls = new String[1];
        waitUntil(() -> (cls[0] = nextClass()) != null);
        return cls[0];
    }

    @Test
    public void routesByIntroAndStoredUser() {
        // Tapping tv_into on the intro must store isIntro as "1" and open login, which is why the
        // next route skips the intro.
        assertEquals(IntroActivity.class.getName(), route());
        click(start(IntroActivity.class), R.id.tv_into);
        assertEquals(LoginActivity.class.getName(), nextClass());
        assertEquals("1", BaseApp.getModel().getIsIntro());

        assertEquals(LoginActivity.class.getName(), route());

        signIn();
        // The name is changed on the server after sign-in, so seeing the new name locally shows
        // that routing reloaded the user.
        server.data.members.get(1).userName = "改过的名字";
        assertEquals(TypeActivity.class.getName(), route());
        assertEquals("改过的名字", UserUtil.getUser().userName);

        // After enrolment in class 2, routing reaches the main screen and sets both the user's
        // teamId and Const.banzu to 2.
        server.data.enrol(1, 2);
        assertEquals(MainActivity.class.getName(), route());
        assertEquals(2, UserUtil.getUser().teamId);
        assertEquals(2, Const.banzu);
    }

    @Test
    public void noNetworkAsksForSettingsOrCloses() {
        // A null active network makes setup show the no-network dialog.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ActivityController<WelcomeActivity> c = Robolectric.buildActivity(WelcomeActivity.class).setup();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("没有可用的网络", shadowOf(d).getTitle().toString());
        click(d.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, next().getAction());

        // Pausing and resuming brings the dialog up again. Its negative button finishes the
        // activity and starts nothing.
        c.pause().resume();
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE));
        assertTrue(c.get().isFinishing());
        assertEquals(null, next());
    }
}
