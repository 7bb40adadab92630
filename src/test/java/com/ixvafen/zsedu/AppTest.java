package com.ixvafen.zsedu;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvafen.zsedu.beans.UserBean;
import com.ixvafen.zsedu.network.Const;
import com.ixvafen.zsedu.utils.UserUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import cn.smssdk.SMSSDK;
import server.ZsServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the backend replacement runs in-process on a free port, the API setting points at
 * it, the app's permissions are granted. Helpers drive screens the way a user does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected ZsServer server;
    protected Application app;

    @Before
    public void startServer() throws Exception {
        server = ZsServer.start(0);
        System.setProperty("zsedu.api", server.api());
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        Const.banzu = 0;
        Const.teamId = 0;
        // screens of earlier tests stay registered with these process-wide instances
        Field f = LocalBroadcastManager.class.getDeclaredField("mInstance");
        f.setAccessible(true);
        f.set(null, null);
        f = SMSSDK.class.getDeclaredField("handlers");
        f.setAccessible(true);
        ((List<?>) f.get(null)).clear();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper (its clock 50 ms a step) until cond holds (network replies arrive there), at most 5 s. */
    protected void waitUntil(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            if (cond.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("condition not reached in 5 s");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Taps a view, then lets the main looper run (ButterKnife re-enables clicks there). */
    protected void click(View v) {
        v.performClick();
        idle();
    }

    protected void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    protected void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Taps a view and waits for the snackbar text it should bring. */
    protected void tap(Activity a, int id, String shown) {
        click(a, id);
        waitUntil(() -> shown.equals(snackbar(a)));
    }

    protected <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(app, cls));
    }

    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return a;
    }

    /** Stores the seed's demo member (memberId 1) as the signed-in user, optionally enrolled in a class. */
    protected UserBean signIn(int... teamIds) {
        for (int t : teamIds) server.data.enrol(1, t);
        UserBean u = new UserBean();
        u.memberId = 1;
        u.tel = "13800138000";
        u.userName = "演示学员";
        if (teamIds.length > 0) {
            u.teamId = teamIds[0];
            u.assortId = server.data.team(teamIds[0]).assortId;
        }
        UserUtil.putUser(u);
        return u;
    }

    /** The activity the app started last (null when none), removed from the queue. */
    protected Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    protected String nextClass() {
        Intent i = next();
        return i == null || i.getComponent() == null ? null : i.getComponent().getClassName();
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The text of the snackbar shown in a screen, or null. */
    protected String snackbar(Activity a) {
        TextView t = a.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        return t == null ? null : t.getText().toString();
    }

    /** The last SMS code the SMS stand-in sent to phone (it logs them under tag SMSSDK). */
    protected String smsCode(String phone) {
        String code = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SMSSDK")) {
            if (item.msg.startsWith("code for " + phone + ": ")) code = item.msg.substring(item.msg.lastIndexOf(' ') + 1);
        }
        return code;
    }

    /** Texts of the visible TextViews under a view, in layout order. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }
}
