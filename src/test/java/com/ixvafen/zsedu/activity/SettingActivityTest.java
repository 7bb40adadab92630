/*
 * Holds two settings tests. The first writes a 3 KB file under the cache's video folder and checks
 * the cache size, version label and update toast, then clears the cache through the popup. It then
 * signs out: the no button must keep the user, and the sure button must clear it and finish both
 * screens. The second opens ChangeActivity from settings, requests a code and walks the password
 * checks. It then stores the new password locally and on the server.
 */
package com.ixvafen.zsedu.activity;

import android.widget.TextView;

import com.ixvafen.zsedu.AppTest;
import com.ixvafen.zsedu.R;
import com.ixvafen.zsedu.base.BaseApp;
import com.ixvafen.zsedu.utils.UserUtil;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Settings; change password (ChangePresenter's password checks). */
public class SettingActivityTest extends AppTest {
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void cacheVersionUpdateAndLogout() throws Exception {
        signIn(1);
        File f = new File(new File(app.getCacheDir(), "video"), "a.mp4");
        f.getParentFile().mkdirs();
        // 3 * 1024 bytes must show as 3.00KB, so the label counts 1024-byte KB with two decimals.
        Files.write(f.toPath(), new byte[3 * 1024]);
        SettingActivity s = start(SettingActivity.class);
        assertEquals("3.00KB", text(s, R.id.tv_clean));
        assertEquals("V1.0.0", text(s, R.id.tv_update));
        click(s, R.id.ll_update);
        assertEquals("已是最新版本", toast());

        click(s, R.id.ll_clean);
        // window is the popup used by both the clean and the exit actions, and its tv_sure
        // confirms whichever action opened it.
        assertTrue(s.window.isShowing());
        click(s.window.getContentView().findViewById(R.id.tv_sure));
        assertFalse(f.exists());
        assertEquals("0.00KB", text(s, R.id.tv_clean));
        assertFalse(s.window.isShowing());

        // Signing out must also finish this MainActivity.
        MainActivity main = start(MainActivity.class);
        click(s, R.id.tv_exit);
        click(s.window.getContentView().findViewById(R.id.tv_no));
        assertEquals(1, UserUtil.getUser().memberId);
        click(s, R.id.tv_exit);
        click(s.window.getContentView().findViewById(R.id.tv_sure));
        assertNull(UserUtil.getUser());
        assertTrue(main.isFinishing());
        assertTrue(s.isFinishing());
    }

    @Test
    public void changesThePasswordOfTheStoredPhone() {
        signIn();
        click(start(SettingActivity.class), R.id.ll_change);
        assertEquals(ChangeActivity.class.getName(), nextClass());
        ChangeActivity c = start(ChangeActivity.class);
        // The stored phone is masked, keeping its first three and last four digits.
        assertEquals("138****8000", text(c, R.id.tv_tel));
        tap(c, R.id.tv_code, "验证码已经发送");
        type(c, R.id.et_code, smsCode("13800138000"));
        tap(c, R.id.tv_sure, "密码不能为空");
        type(c, R.id.et_password, "12345");
        type(c, R.id.et_passwords, "12345");
        tap(c, R.id.tv_sure, "密码长度不能少于6位");
        type(c, R.id.et_password, "654321");
        // Both fields now pass the length check but differ from each other.
        tap(c, R.id.tv_sure, "两次输入的密码不一致");
        type(c, R.id.et_passwords, "654321");
        click(c, R.id.tv_sure);
        waitUntil(c::isFinishing);
        assertEquals("654321", BaseApp.getModel().getPassword());
        assertEquals("654321", server.data.members.get(1).password);
    }
}
