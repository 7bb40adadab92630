/*
 * Runs phone registration with SMS verification. initAllMembersView registers an SMSSDK
 * EventHandler. Tapping tv_code hands the phone to presenter.validphone, and the StateView
 * callback verification() starts a 60-second countdown that blocks further code requests. Tapping
 * register works only once the agreement toggle is on, and it passes phone, code and password to
 * presenter.validDate. When SMSSDK reports a submitted code as complete, the handler posts to the
 * root view, and presenter.register sends name, phone, password and device id. onDestroy
 * unregisters the handler and cancels the timer.
 */
package com.ixvafen.zsedu.activity;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.telephony.TelephonyManager;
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
import com.ixvafen.zsedu.presenter.RegisterPresenter;
import com.ixvafen.zsedu.utils.ToolsUtils;
import com.ixvafen.zsedu.view.StateView;

import org.json.JSONObject;

public class RegisterActivity extends ToolBarActivity<RegisterPresenter> implements StateView {
    @Bind(R.id.et_name)     EditText et_name;
    @Bind(R.id.et_tel)      EditText et_tel;
    @Bind(R.id.et_code)     EditText et_code;
    @Bind(R.id.et_password) EditText et_password;
    @Bind(R.id.tv_code)     TextView tv_code;
    @Bind(R.id.iv_select)   ImageView iv_select;
    @Bind(R.id.iv_open)    ImageView iv_open;
    /**
     * Gates code requests: it is set true once the SMS handler is set up, false while the
     * countdown runs, and true again when the countdown finishes.
     */
    private boolean flag = false;
    /**
     * Both start false and flip on each tap of iv_select and iv_open, and their icons and input
     * type follow the new value.
     */
    public boolean isAgree = false;
    public boolean isOpen = false;
    @Override
    protected String provideTitle() {
        return "注册";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        flag = true;
        // On completion, a submitted code triggers registration and a requested code shows a
        // notice. On failure, data is cast to Throwable and its message is parsed as JSON.
        eh = new EventHandler() {
            public void afterEvent(int event, int result, Object data) {
                if (result == SMSSDK.RESULT_COMPLETE) {
                    if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {//提交验证码成功
                        updateUIPostAsyncTask();
                    } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        //发送验证码成功后的业务逻辑
                        snb("验证码已经发送");
                    }
                } else {
                    try {
                        // The failure detail is shown only when status is positive and detail is
                        // non-empty, so status 0 shows nothing. Any cast or parse error falls back
                        // to the generic failure message.
                        JSONObject object = new JSONObject(((Throwable) data).getMessage());
                        String des = object.optString("detail");
                        int state = object.optInt("status");
                        if (state > 0 && !TextUtils.isEmpty(des)) {
                            snb(des);
                        }
                    } catch (Exception e) {
                        snb("发送端新验证码失败，请稍后再试!");
                    }

                }
            }
        };
        // Released in onDestroy, which removes only this screen's handler.
        SMSSDK.registerEventHandler(eh);
    }
    private EventHandler eh;
    private MyCount countDownTimer;
    /**
     * The post queues the form reads and the presenter call on the root view's UI thread instead
     * of running them inside the SMS callback.
     */
    private void updateUIPostAsyncTask(){
        rootView.post(new Runnable() {
            @Override
            public void run() {
                String name = et_name.getText().toString().trim();
                String phone = et_tel.getText().toString().trim();
                String pwd = et_password.getText().toString().trim();
                // Name, phone and password are read when registration runs, not when the code was
                // requested, so any edits made in between are what get sent.
                presenter.register(rootView,name, phone, pwd, getDeviceId(getContext()));
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        SMSSDK.unregisterEventHandler(eh);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
    public static synchronized String getDeviceId(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getDeviceId();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_register;
    }

    @OnClick(value = {R.id.tv_code,
            R.id.tv_register,
            R.id.tv_xieyi,
            R.id.iv_open,
            R.id.iv_select})
    protected void message(View v) {
        // tel is read on every click but used only by the code and register cases.
        String tel = et_tel.getText().toString().trim();
        switch (v.getId()) {
            case R.id.tv_code://发送短信验证码
                // Clicks are ignored while flag is false, that is, during the countdown or before
                // the SMS handler exists.
                if(flag){
                    hideSoftMethod(et_tel);
                    presenter.validphone(tel);
                }
                break;
            case R.id.tv_register://注册
                if (isAgree) {
                    hideSoftMethod(et_tel);
                    String code = et_code.getText().toString().trim();
                    String passWord = et_password.getText().toString().trim();
                    presenter.validDate(tel,code,passWord);
                } else {
                    ToolsUtils.toast(getContext(), "同意蓝山学苑用户协议后才能注册");
                }
                break;
            case R.id.iv_select:
                isAgree = !isAgree;
                if (isAgree) {
                    iv_select.setImageResource(R.mipmap.tongyi);
                } else {
                    iv_select.setImageResource(R.mipmap.weixuanze);
                }
                break;
            case R.id.tv_xieyi:
                startActivity(new Intent(getContext(), WebUrlActivity.class)
                        .putExtra("title", "用户协议")
                        .putExtra("type", 1));
                break;
            case R.id.iv_open:
                // Switching between the visible-password and password variations shows or masks
                // the text, and the eye icon changes with it.
                isOpen = !isOpen;
                if (isOpen) {
                    iv_open.setImageResource(R.mipmap.liulan);
                    et_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    iv_open.setImageResource(R.mipmap.mimayincang);
                    et_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void success() {

    }

    @Override
    public void verification() {
        flag = false;
        // The countdown runs 60000 ms with a tick every 1000 ms, and a new timer replaces the
        // reference that onDestroy cancels.
        countDownTimer = new MyCount(60000, 1000);
        countDownTimer.start();
    }

    /**
     * An inner class, so it can reset the activity's flag and write to tv_code directly.
     */
    class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            flag = true;
            // The null check covers ticks that arrive after unbind has cleared tv_code; onDestroy
            // cancels the timer.
            if (tv_code != null) {
                tv_code.setText("验证码");
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (tv_code != null) {
                // Integer division truncates the remaining time, so 42500 ms left shows "42s".
                tv_code.setText(millisUntilFinished / 1000 + "s");
            }
        }
    }
}
