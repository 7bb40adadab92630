/*
 * Covers RegisterActivity. open starts LoginActivity first, and a successful registration must
 * finish both screens. The first test requests an SMS code, reads it from the fake server and lets
 * the 60-second countdown run out. It then hits the agreement refusal and a wrong code before it
 * registers. The second test triggers the checks in the order they fire and ends on a phone number
 * that is already registered.
 */
package com.ixvafen.zsedu.activity;

import android.os.Looper;
import android.widget.TextView;

import com.ixvafen.zsedu.AppTest;
import com.ixvafen.zsedu.R;
import com.ixvafen.zsedu.utils.UserUtil;

import org.junit.Test;


import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Register; RegisterPresenter's checks in their order. */
public class RegisterActivityTest extends AppTest {
    /**
     * Set by open and used by every step of the current test.
     */
    private RegisterActivity a;

    private RegisterActivity open() {
        start(LoginActivity.class);
        // The later check of LoginActivity.mActivity needs the login screen started before the
        // register screen.
        return a = start(RegisterActivity.class);
    }

    @Test
    public void registersWithTheSmsCode() {
        open();
        tap(a, R.id.tv_code, "手机号不能为空");
        type(a, R.id.et_tel, "13900139000");
        tap(a, R.id.tv_code, "验证码已经发送");
        String code = smsCode("13900139000");
        assertNotNull(code);
        TextView tv = a.findViewById(R.id.tv_code);
        // The countdown may already have ticked once when read, so both 59s and 60s are accepted.
        assertTrue(tv.getText().toString().matches("(59|60)s"));
        // Advancing the main looper by 61 seconds ends the countdown, which restores the button's
        // label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("验证码", tv.getText().toString());

        type(a, R.id.et_name, "小王");
        type(a, R.id.et_password, "abc123");
        // Appending a digit makes the code wrong, so the server refuses it and creates no member.
        type(a, R.id.et_code, code + "1");
        click(a, R.id.tv_register);
        assertEquals("同意蓝山学苑用户协议后才能注册", toast());
        click(a, R.id.iv_select);
        // Once the agreement box is ticked, the request reaches the server, which rejects the
        // code.
        tap(a, R.id.tv_register, "验证码错误");
        assertNull(server.data.memberByTel("13900139000"));

        type(a, R.id.et_code, code);
        click(a, R.id.tv_register);
        waitUntil(a::isFinishing);
        assertEquals(TypeActivity.class.getName(), nextClass());
        assertTrue(LoginActivity.mActivity.isFinishing());
        assertEquals("小王", UserUtil.getUser().userName);
        assertEquals("abc123", server.data.memberByTel("13900139000").password);
        assertEquals(UserUtil.getUser().memberId, server.data.memberByTel("13900139000").memberId);
    }

    @Test
    public void checksInOrderAndRefusesAKnownPhone() {
        open();
        type(a, R.id.et_tel, "1390013900");
        // An invalid phone is refused before any code is sent.
        tap(a, R.id.tv_code, "手机格式无效");
        click(a, R.id.iv_select);
        type(a, R.id.et_tel, "");
        tap(a, R.id.tv_register, "手机号不能为空");
        type(a, R.id.et_tel, "1390013900");
        tap(a, R.id.tv_register, "手机号格式无效");
        type(a, R.id.et_tel, "13800138000");
        tap(a, R.id.tv_register, "密码不能为空");
        type(a, R.id.et_password, "12345");
        tap(a, R.id.tv_register, "密码长度不能少于6位");

        tap(a, R.id.tv_code, "验证码已经发送");
        type(a, R.id.et_code, smsCode("13800138000"));
        type(a, R.id.et_password, "123456");
        tap(a, R.id.tv_register, "请输入昵称！");
        type(a, R.id.et_name, "重名");
        // The known phone is refused only after every local check passes, and the stored member
        // keeps the name it had.
        tap(a, R.id.tv_register, "该手机号已注册");
        assertEquals("演示学员", server.data.memberByTel("13800138000").userName);
        assertNull(UserUtil.getUser());
    }
}
