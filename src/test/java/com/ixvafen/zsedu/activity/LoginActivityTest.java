/*
 * Drives LoginActivity through AppTest's helpers. login types the phone and password, taps the
 * login button and, when a message is expected, waits for it in the snackbar. The first test walks
 * the validation messages in order and forces a connection failure. It then signs in twice: a
 * member without a team lands on TypeActivity, and once the fake server enrols him he lands on
 * MainActivity. The second test checks where each link leads and the dialog shown when the screen
 * opens with the "exit" type.
 */
package com.ixvafen.zsedu.activity;

import android.app.AlertDialog;
import android.content.Intent;

import com.ixvafen.zsedu.AppTest;
import com.ixvafen.zsedu.R;
import com.ixvafen.zsedu.network.Const;
import com.ixvafen.zsedu.utils.UserUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.ServerSocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Password login; the login checks and SubscriberRes's failure messages. */
public class LoginActivityTest extends AppTest {
    private LoginActivity login(String tel, String password, String shown) {
        LoginActivity a = start(LoginActivity.class);
        type(a, R.id.et_tel, tel);
        type(a, R.id.et_password, password);
        click(a, R.id.tv_login);
        // A null message skips this wait, so callers that expect navigation wait on isFinishing
        // themselves.
        if (shown != null) waitUntil(() -> shown.equals(snackbar(a)));
        return a;
    }

    @Test
    public void checksThenSignsIn() throws Exception {
        login("", "123456", "手机号不能为空！");
        login("1380013800", "123456", "手机号格式无效！");
        login("13800138000", "", "密码不能为空！");
        login("13800138000", "654321", "手机号或密码错误");
        String api = System.getProperty("zsedu.api");
        // Binding port 0 picks a free local port, and the try block closes the socket, so nothing
        // listens there and the next login cannot connect.
        try (ServerSocket s = new ServerSocket(0)) {
            System.setProperty("zsedu.api", "http://127.0.0.1:" + s.getLocalPort() + "/FF/api.php/");
        }
        login("13800138000", "123456", "网络连接失败");
        // Restoring the saved API base lets the later logins reach the fake server again.
        System.setProperty("zsedu.api", api);
        assertNull(UserUtil.getUser());
        // None of the failed attempts may store a user or start a screen.
        assertNull(next());

        LoginActivity a = login("13800138000", "123456", null);
        waitUntil(a::isFinishing);
        assertEquals(TypeActivity.class.getName(), nextClass());
        assertEquals("13800138000", UserUtil.getUser().tel);

        // enrol(1, 3) puts member 1 in team 3 on the fake server, and the next login must copy
        // that into teamId and Const.banzu.
        server.data.enrol(1, 3);
        a = login("13800138000", "123456", null);
        waitUntil(a::isFinishing);
        assertEquals(MainActivity.class.getName(), nextClass());
        assertEquals(3, UserUtil.getUser().teamId);
        assertEquals(3, Const.banzu);
    }

    @Test
    public void linksAndSignedInElsewhereDialog() {
        LoginActivity a = start(LoginActivity.class);
        click(a, R.id.tv_edit);
        assertEquals(RegisterActivity.class.getName(), nextClass());
        click(a, R.id.tv_code);
        assertEquals(CodeActivity.class.getName(), nextClass());
        click(a, R.id.tv_forgot);
        assertEquals(ForgotActivity.class.getName(), nextClass());
        click(a, R.id.tv_xieyi);
        Intent i = next();
        assertEquals(WebUrlActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(1, i.getIntExtra("type", 0));

        // Starting with type "exit" makes the screen show the signed-in-elsewhere alert, whose
        // negative button opens the forgot-password screen.
        start(LoginActivity.class, new Intent(app, LoginActivity.class).putExtra("type", "exit"));
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(d.isShowing());
        assertEquals("账号在其他设备登录，如非本人操作，请尽快修改密码", shadowOf(d).getMessage().toString());
        click(d.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertEquals(ForgotActivity.class.getName(), nextClass());
    }
}
