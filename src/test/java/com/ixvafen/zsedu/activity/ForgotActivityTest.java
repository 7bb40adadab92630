package com.ixvafen.zsedu.activity;

import android.widget.EditText;

import com.ixvafen.zsedu.AppTest;
import com.ixvafen.zsedu.R;
import com.ixvafen.zsedu.utils.UserUtil;

import org.junit.Test;


import static org.junit.Assert.assertEquals;

/** J5: forgot password; ForgotPresenter's checks in their order. */
public class ForgotActivityTest extends AppTest {
    private ForgotActivity a;

    private void type(int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private void tap(int id, String shown) {
        click(a, id);
        waitUntil(() -> shown.equals(snackbar(a)));
    }

    @Test
    public void newPasswordWorksAtLogin() {
        a = start(ForgotActivity.class);
        tap(R.id.tv_sure, "手机号不能为空");
        type(R.id.et_tel, "12800138000");
        tap(R.id.tv_sure, "手机号格式无效");
        tap(R.id.tv_code, "手机格式无效");
        type(R.id.et_tel, "13800138000");
        tap(R.id.tv_code, "验证码已经发送");
        type(R.id.et_code, smsCode("13800138000"));
        tap(R.id.tv_sure, "密码不能为空");
        type(R.id.et_password, "65432");
        tap(R.id.tv_sure, "密码长度不能少于6位");
        type(R.id.et_password, "654321");
        click(a, R.id.tv_sure);
        waitUntil(a::isFinishing);
        assertEquals("修改成功", toast());
        assertEquals("654321", server.data.members.get(1).password);

        LoginActivity l = start(LoginActivity.class);
        ((EditText) l.findViewById(R.id.et_tel)).setText("13800138000");
        ((EditText) l.findViewById(R.id.et_password)).setText("654321");
        click(l, R.id.tv_login);
        waitUntil(l::isFinishing);
        assertEquals(1, UserUtil.getUser().memberId);
    }
}
