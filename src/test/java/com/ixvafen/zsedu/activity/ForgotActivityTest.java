/*
 * Walks the password-reset screen through each check in turn and resets member 1's password with
 * an SMS code. It then signs in with the new password.
 */
package com.ixvafen.zsedu.activity;


import com.ixvafen.zsedu.AppTest;
import com.ixvafen.zsedu.R;
import com.ixvafen.zsedu.utils.UserUtil;

import org.junit.Test;


import static org.junit.Assert.assertEquals;

/** Forgot password; ForgotPresenter's checks in their order. */
public class ForgotActivityTest extends AppTest {
    private ForgotActivity a;

    @Test
    public void newPasswordWorksAtLogin() {
        a = start(ForgotActivity.class);
        tap(a, R.id.tv_sure, "手机号不能为空");
        type(a, R.id.et_tel, "12800138000");
        tap(a, R.id.tv_sure, "手机号格式无效");
        // The code button checks the phone format on its own and words its message differently
        // from the submit button.
        tap(a, R.id.tv_code, "手机格式无效");
        type(a, R.id.et_tel, "13800138000");
        tap(a, R.id.tv_code, "验证码已经发送");
        type(a, R.id.et_code, smsCode("13800138000"));
        tap(a, R.id.tv_sure, "密码不能为空");
        // Five characters are refused and six are accepted, so the minimum length is six.
        type(a, R.id.et_password, "65432");
        tap(a, R.id.tv_sure, "密码长度不能少于6位");
        type(a, R.id.et_password, "654321");
        click(a, R.id.tv_sure);
        waitUntil(a::isFinishing);
        assertEquals("修改成功", toast());
        assertEquals("654321", server.data.members.get(1).password);

        LoginActivity l = start(LoginActivity.class);
        type(l, R.id.et_tel, "13800138000");
        type(l, R.id.et_password, "654321");
        click(l, R.id.tv_login);
        waitUntil(l::isFinishing);
        assertEquals(1, UserUtil.getUser().memberId);
    }
}
