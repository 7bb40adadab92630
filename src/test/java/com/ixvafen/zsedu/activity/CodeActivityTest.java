/*
 * Drives the SMS-code login screen against the in-process server: it requests a code, reads that
 * code back from the SMS log, ticks the user agreement and signs in. The second test walks the
 * presenter's checks in the order they fire. It then feeds each registered SMS handler an error
 * whose message is plain text.
 */
package com.ixvafen.zsedu.activity;


import com.ixvafen.zsedu.AppTest;
import com.ixvafen.zsedu.R;
import com.ixvafen.zsedu.network.Const;
import com.ixvafen.zsedu.utils.UserUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** SMS-code login; CodePresenter's checks in their order and the code screens' SMS error handling. */
public class CodeActivityTest extends AppTest {
    private CodeActivity a;

    /**
     * LoginActivity is started first because a successful sign-in is expected to finish it through
     * LoginActivity.mActivity.
     */
    private CodeActivity open() {
        start(LoginActivity.class);
        return a = start(CodeActivity.class);
    }

    @Test
    public void signsInWithTheSmsCode() {
        server.data.enrol(1, 4);
        open();
        click(a, R.id.tv_edit); // 注册, then Back: the registration screen releases only its own SMS handler
        Robolectric.buildActivity(RegisterActivity.class, next()).setup().pause().stop().destroy();
        type(a, R.id.et_tel, "13800138000");
        tap(a, R.id.tv_code, "验证码已经发送");
        type(a, R.id.et_code, smsCode("13800138000"));
        click(a, R.id.tv_login);
        // Without the agreement ticked, a correct code still signs nobody in.
        assertEquals("注册需同意示例课堂用户协议", toast());
        assertNull(UserUtil.getUser());

        // iv_select ticks the agreement. The same login then succeeds, opens MainActivity and
        // stores member 1 with the enrolled class 4, which is also copied into Const.banzu.
        click(a, R.id.iv_select);
        click(a, R.id.tv_login);
        waitUntil(a::isFinishing);
        assertEquals(MainActivity.class.getName(), nextClass());
        assertTrue(LoginActivity.mActivity.isFinishing());
        assertEquals(1, UserUtil.getUser().memberId);
        assertEquals(4, UserUtil.getUser().teamId);
        assertEquals(4, Const.banzu);
    }

    @Test
    public void checksInOrderAndShowsSmsErrors() throws Exception {
        open();
        click(a, R.id.iv_select);
        tap(a, R.id.tv_code, "手机号不能为空");
        type(a, R.id.et_tel, "12800138000");
        tap(a, R.id.tv_code, "手机格式无效");
        tap(a, R.id.tv_login, "手机号格式无效");
        type(a, R.id.et_tel, "");
        tap(a, R.id.tv_login, "手机号不能为空");
        type(a, R.id.et_tel, "13800138000");
        tap(a, R.id.tv_login, "验证码不能为空");
        tap(a, R.id.tv_code, "验证码已经发送");
        // A leading x makes the code wrong while the phone number stays valid.
        type(a, R.id.et_code, "x" + smsCode("13800138000"));
        tap(a, R.id.tv_login, "验证码错误");

        // an SMS failure whose message is not the JSON the SDK sends
        Field f = SMSSDK.class.getDeclaredField("handlers");
        f.setAccessible(true);
        // The loop runs over a copy of the handler list, so it does not depend on the list staying
        // unchanged while handlers run.
        for (EventHandler h : new ArrayList<>((List<EventHandler>) f.get(null))) {
            h.afterEvent(SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE, SMSSDK.RESULT_ERROR, new Throwable("timeout"));
        }
        waitUntil(() -> "发送端新验证码失败，请稍后再试!".equals(snackbar(a)));
        assertNull(UserUtil.getUser());
    }
}
