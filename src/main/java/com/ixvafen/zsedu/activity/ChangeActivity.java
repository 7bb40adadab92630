/*
 * Changes the password of the user from UserUtil after an SMS check. Tapping tv_code asks the
 * presenter to validate the phone, and verification, when called, starts a 60-second countdown
 * that blocks new requests. Tapping tv_sure checks that both password fields match and passes
 * phone, code and password to the presenter. The SMSSDK event handler reacts to the code being
 * sent or accepted; on acceptance the new password goes to presenter.forget, and errors are shown
 * through snb.
 */
package com.ixvafen.zsedu.activity;

import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.ixvafen.zsedu.R;
import com.ixvafen.zsedu.base.ToolBarActivity;
import com.ixvafen.zsedu.presenter.ChangePresenter;
import com.ixvafen.zsedu.utils.TextUtil;
import com.ixvafen.zsedu.utils.ToolsUtils;
import com.ixvafen.zsedu.utils.UserUtil;
import com.ixvafen.zsedu.view.StateView;

import org.json.JSONObject;

public class ChangeActivity extends ToolBarActivity<ChangePresenter> implements StateView {
    @Bind(R.id.tv_tel)
    TextView tv_tel;
    @Bind(R.id.et_code)
    EditText et_code;
    @Bind(R.id.et_password)
    EditText et_password;
    @Bind(R.id.et_passwords)
    EditText et_passwords;
    @Bind(R.id.iv_open)
    ImageView iv_open;
    @Bind(R.id.iv_opens)
    ImageView iv_opens;
    @Bind(R.id.tv_code)
    TextView tv_code;
    /**
     * Gates code requests: true after setup, false during the countdown, true again when it
     * finishes.
     */
    private boolean flag = false;
    /**
     * Whether the first password field currently shows its text; flipped by each tap on iv_open.
     */
    public boolean isOpen = false;
    public boolean isOpens = false;
    private EventHandler eh;
    private MyCount count;


    @Override
    public ChangePresenter createPresenter() {
        return new ChangePresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The phone from UserUtil is shown through ToolsUtils.getTel, while requests use the raw
        // value.
        TextUtil.setText(tv_tel, ToolsUtils.getTel(UserUtil.getUser().tel));
        flag = true;
        // This handler is released in onDestroy, which removes only this one.
        SMSSDK.registerEventHandler(eh = new EventHandler() {
            public void afterEvent(int event, int result, Object data) {
                // A completed submit event means the code was accepted and triggers the password
                // change; a completed get event only shows a notice.
                if (result == SMSSDK.RESULT_COMPLETE) {
                    if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                        //验证成功
                        updateUIPostAsyncTask();
                    } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        snb("验证码已经发送");
                    }
                } // 根据服务器返回的网络错误，给出提示
                else {
                    try {
                        // On failure data is treated as a Throwable whose message is JSON; a
                        // failed cast or parse falls to the generic notice in the catch.
                        JSONObject object = new JSONObject(((Throwable) data).getMessage());
                        // 错误描述
                        String des = object.optString("detail");
                        // 错误代码
                        int status = object.optInt("status");
                        // 状态大于0说明状态码是有意义的。
                        if (status > 0 && !TextUtils.isEmpty(des)) {
                            snb(des);
                        }
                    } catch (Exception e) {
                        snb("发送端新验证码失败，请稍后再试!");
                    }
                }
            }
        });
    }


    private void updateUIPostAsyncTask() {

        // Posting through rootView runs the read of et_password and the presenter call on the UI
        // thread, and the password is read at that moment, not when tv_sure was tapped.
        rootView.post(new Runnable() {
            public void run() {
                String password = et_password.getText().toString().trim();
                presenter.forget(rootView, password);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SMSSDK.unregisterEventHandler(eh);//回收资源
        if (count != null) {
            count.cancel();
        }
    }

    @Override
    public void success() {

    }

    @Override
    protected String provideTitle() {
        return "修改密码";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_change;
    }

    @OnClick({R.id.tv_code, R.id.tv_sure,R.id.iv_open,R.id.iv_opens})
    protected void message(View view) {
        String phone = UserUtil.getUser().tel;
        switch (view.getId()) {
            case R.id.iv_open:
                // Each tap flips the state and swaps both the icon and the input type between
                // visible and masked text.
                isOpen = !isOpen;
                if (isOpen) {
                    iv_open.setImageResource(R.mipmap.liulan);
                    et_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    iv_open.setImageResource(R.mipmap.mimayincang);
                    et_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }

                break;
            case R.id.iv_opens:
                isOpens = !isOpens;
                if (isOpens) {
                    iv_opens.setImageResource(R.mipmap.liulan);
                    et_passwords.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    iv_opens.setImageResource(R.mipmap.mimayincang);
                    et_passwords.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }

                break;
            case R.id.tv_code:
                // While flag is false, for example during the countdown, taps on tv_code do
                // nothing.
                if (flag) {
                    hideSoftMethod(tv_tel);
                    presenter.validphone(phone);
                }
                break;
            case R.id.tv_sure:
                hideSoftMethod(tv_tel);
                String code = et_code.getText().toString().trim();
                String pwd = et_password.getText().toString().trim();
                // Code and password are trimmed before validation; the confirmation must match.
                if (!pwd.equals(et_passwords.getText().toString().trim())) {
                    snb("两次输入的密码不一致");
                    break;
                }
                // An empty code or password is not rejected here; it is passed on to validDate as
                // is.
                presenter.validDate(phone, code, pwd);
                break;
        }
    }


    //启动验证码倒计时
    @Override
    public void verification() {
        flag = false;  //flag为false则不再发送验证码
        (count = new MyCount(60000, 1000)).start();  //验证码倒计时为60秒
    }

    class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() // 正常执行完countDownInter之后，回调这个方法
        {
            // Re-enables code requests and restores the button label.
            flag = true;
            if (tv_code != null) {
                tv_code.setText("验证码");
            }
        }

        @Override
        public void onTick(long millisUntilFinished) // 剩余的时间
        {
            // tv_code may already be null once the view binding is cleared, so the update is
            // skipped then.
            if (tv_code != null) {
                // Integer division shows whole seconds: 59800 ms left displays as "59s".
                tv_code.setText(millisUntilFinished / 1000 + "s");
            }
        }
    }
}
