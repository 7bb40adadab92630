/*
 * Runs a phone-number and SMS-code login screen. At setup the activity registers an SMSSDK event
 * handler, then forwards send-code and login taps to CodePresenter. When the SDK reports a
 * verified code, it calls the presenter's codeLogin with the phone number and a device identifier.
 * flag gates the send-code button: it is false until setup, false again while the 60-second
 * MyCount countdown started by verification() runs, and true when that ends. onDestroy unregisters
 * the handler and cancels the timer.
 */
package com.ixvafen.zsedu.activity;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.telephony.TelephonyManager;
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
import com.ixvafen.zsedu.presenter.CodePresenter;
import com.ixvafen.zsedu.utils.StringUtil;
import com.ixvafen.zsedu.utils.ToolsUtils;
import com.ixvafen.zsedu.view.StateView;

import org.json.JSONObject;

public class CodeActivity extends ToolBarActivity<CodePresenter> implements StateView {

    @Bind(R.id.et_tel)
    EditText et_tel;
    @Bind(R.id.et_code)
    EditText et_code;
    @Bind(R.id.tv_code)
    TextView tv_code;
    @Bind(R.id.iv_select)
    ImageView iv_select;
    /**
     * Agreement checkbox state; starts false and is flipped only by iv_select taps, and login is
     * refused while it is false.
     */
    public boolean isSelect;
    private boolean flag = false;
    /**
     * Kept so onDestroy can unregister the same handler instance that was registered.
     */
    private EventHandler eh;
    /**
     * Null until verification first runs.
     */
    private MyCount count;

    @Override
    public CodePresenter createPresenter() {
        return new CodePresenter();
    }

    @Override
    public void success() {

    }

    @Override
    protected String provideTitle() {
        return "验证码登录";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_code;
    }

    @Override
    protected String provideButton() {
        return "注册";
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        flag = true;
        SMSSDK.registerEventHandler(eh = new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                // On success a verified code leads to login and a sent code only shows a notice;
                // other completed events are ignored.
                if (result == SMSSDK.RESULT_COMPLETE) {
                    if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                        updateUIPostAsyncTask();
                    } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        snb("验证码已经发送");
                    }
                } else {
                    // On failure data is cast to Throwable and its message parsed as JSON. A
                    // message is shown only when status is positive and detail is non-empty; any
                    // cast or parse failure falls back to the generic notice.
                    try {
                        JSONObject object = new JSONObject(((Throwable) data).getMessage());
                        String des = object.optString("detail");//错误描述
                        int status = object.optInt("status");//错误代码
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
        // Posting to rootView runs the body on the UI thread whichever thread delivered the SMS
        // event, and et_tel is read at that moment rather than when the code was sent.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                String tel = et_tel.getText().toString().trim();
                // The Android ID is preferred; the telephony device id is used only when
                // StringUtil.isEmpty reports the Android ID empty.
                presenter.codeLogin(rootView, tel, StringUtil.isEmpty(getAndroid()) ? getDeviceId(getContext()) : getAndroid());
            }
        });
    }

    public synchronized static String getDeviceId(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getDeviceId();
    }

    public String getAndroid() {
        return Settings.Secure.getString(this.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes only the SMSSDK handler this screen registered.
        SMSSDK.unregisterEventHandler(eh);
        // count is null when no code was ever requested; cancelling stops further ticks and the
        // finish callback once the screen is gone.
        if (count != null) {
            count.cancel();
        }
    }


    @OnClick({R.id.tv_code, R.id.tv_edit, R.id.tv_login, R.id.tv_xieyi, R.id.iv_select})
    protected void message(View view) {
        String tel = et_tel.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_code://发送验证码
                // Taps are ignored before setup has set flag and while a countdown is running.
                if (flag) {
                    hideSoftMethod(et_tel);
                    presenter.validphone(tel);
                }
                break;
            case R.id.tv_login://登录
                // Login requires the agreement box ticked; tel is trimmed but the code text is
                // passed as typed.
                if (isSelect) {
                    String code = et_code.getText().toString();
                    presenter.validDate(tel, code);
                } else {
                    ToolsUtils.toast(getContext(), "注册需同意示例课堂用户协议");
                }
                break;
            case R.id.iv_select:
                // Each tap toggles isSelect and swaps the icon to match the new state.
                isSelect = !isSelect;
                if (isSelect) {
                    iv_select.setImageResource(R.mipmap.tongyi);
                } else {
                    iv_select.setImageResource(R.mipmap.weixuanze);
                }
                break;
            case R.id.tv_edit:
                startActivity(RegisterActivity.class);
                break;
            case R.id.tv_xieyi:
                startActivity(new Intent(getContext(), WebUrlActivity.class)
                        .putExtra("title", "用户协议").putExtra("type", 1));
                break;
        }
    }

    @Override
    public void verification() {
        // Clearing flag first blocks new send requests until onFinish; the timer runs 60000 ms
        // with a tick every 1000 ms.
        flag = false;
        (count = new MyCount(60000, 1000)).start();
    }

    class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {//计时完毕时触发
            flag = true;
            // tv_code is nulled on unbind; onDestroy cancels the timer.
            if (tv_code != null)
                tv_code.setText("验证码");
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Integer division truncates the remaining time, so 42500 ms left shows as "42s".
            if (tv_code != null)
                tv_code.setText(millisUntilFinished / 1000 + "s");
        }
    }

}
