/*
 * Tests the push receiver by broadcasting the push actions to this app's package. Message "1" for
 * a class added is expected to reload MainActivity's tabs. An opened notification starts
 * MessageActivity in a new task. Message "2" for a sign-in elsewhere leaves the user signed in
 * when the server's device matches this device's ANDROID_ID. Otherwise it clears the user and
 * password and sends the user to login with type "exit", where a warning dialog appears.
 */
package com.ixvafen.zsedu.base;

import android.content.Intent;
import android.provider.Settings;

import com.ixvafen.zsedu.AppTest;
import com.ixvafen.zsedu.R;
import com.ixvafen.zsedu.activity.LoginActivity;
import com.ixvafen.zsedu.activity.MainActivity;
import com.ixvafen.zsedu.activity.MessageActivity;
import com.ixvafen.zsedu.utils.UserUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push messages (MyReceiver): class added, signed in elsewhere (forced logout), notification opened. */
public class MyReceiverTest extends AppTest {
    /**
     * Setting the package keeps the broadcast inside this app. The message extra selects the case,
     * and the extra JSON rides along with every push.
     */
    private void push(String action, String message) {
        app.sendBroadcast(new Intent(action).setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.MESSAGE", message).putExtra("cn.jpush.android.EXTRA", "{\"myKey\":\"1\"}"));
        idle();
    }

    @Test
    public void addedClassReloadsTabsAndNotificationOpensMessages() {
        signIn(1);
        MainActivity main = start(MainActivity.class);
        // The first tab is awaited before enrolling, so the later tab can only come from the
        // reload the push triggers.
        waitUntil(() -> texts(main.findViewById(R.id.tabLayout)).contains("国家公务员(国考全程班)"));
        server.data.enrol(1, 2);
        push("cn.jpush.android.intent.MESSAGE_RECEIVED", "1");
        waitUntil(() -> texts(main.findViewById(R.id.tabLayout)).contains("省考公务员(省考系统班)"));
        assertFalse(main.isFinishing());

        // An activity started from a receiver's context needs FLAG_ACTIVITY_NEW_TASK, which is why
        // the flag is asserted.
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", null);
        Intent i = next();
        assertEquals(MessageActivity.class.getName(), i.getComponent().getClassName());
        assertTrue((i.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void signedInElsewhereLogsOutButNotOnTheSameDevice() {
        // The device ID is set to match the member's stored device below, so the first "2" push is
        // a sign-in on this same device.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "phone-a");
        signIn(1);
        // A password is stored so the test can later check that the forced logout cleared it.
        BaseApp.getModel().setPassword("123456");
        server.data.members.get(1).device = "phone-a";
        MainActivity main = start(MainActivity.class);
        RxJavaHooks.setOnIOScheduler(sc -> Schedulers.immediate()); // the reply is queued when push returns
        // The finally block restores the default IO scheduler even if push throws, so other tests
        // are not affected.
        try {
            push("cn.jpush.android.intent.MESSAGE_RECEIVED", "2");
        } finally {
            RxJavaHooks.setOnIOScheduler(null);
        }
        // Running the queued reply must leave the same-device user signed in.
        idle();
        assertFalse(main.isFinishing());
        assertEquals(1, UserUtil.getUser().memberId);

        // With a different device on record, the same push forces the logout.
        server.data.members.get(1).device = "phone-b";
        push("cn.jpush.android.intent.MESSAGE_RECEIVED", "2");
        waitUntil(main::isFinishing);
        assertNull(UserUtil.getUser());
        assertEquals("", BaseApp.getModel().getPassword());
        Intent i = next();
        assertEquals(LoginActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("exit", i.getStringExtra("type"));
        start(LoginActivity.class, i);
        assertEquals("账号在其他设备登录，如非本人操作，请尽快修改密码",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
