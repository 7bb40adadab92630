/*
 * Runs the login screen. A login click sends the trimmed phone number and password to
 * LoginPresenter, together with a device identifier. The result comes back through model, which
 * stores the user and opens either TypeActivity or MainActivity before closing this screen. When
 * started with type "exit", it first shows a dialog saying the account was signed in elsewhere,
 * and that dialog's reset button leads to ForgotActivity. Other clicks open the register, code,
 * password-reset and user-agreement screens, and the agreement icon toggles between two images.
 */
package com.ixvafen.zsedu.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.zsedu.R;
import com.ixvafen.zsedu.base.ToolBarActivity;
import com.ixvafen.zsedu.beans.UserBean;
import com.ixvafen.zsedu.network.Const;
import com.ixvafen.zsedu.presenter.LoginPresenter;
import com.ixvafen.zsedu.utils.StringUtil;
import com.ixvafen.zsedu.utils.UserUtil;
import com.ixvafen.zsedu.view.EntityView;

public class LoginActivity extends ToolBarActivity<LoginPresenter> implements EntityView<UserBean> {
    @Bind(R.id.et_tel)
    EditText et_tel;
    @Bind(R.id.et_password)
    EditText et_password;
    @Bind(R.id.iv_select)
    ImageView iv_select;
    public boolean isSelect;
    /**
     * exit() attaches this listener to both buttons. setButton2 sets the negative button, so only
     * "重置密码" opens ForgotActivity, while "确定" falls to the default case and just closes the
     * dialog.
     */
    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case DialogInterface.BUTTON_NEGATIVE:
                    startActivity(ForgotActivity.class);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_login;
    }

    @Override
    protected String provideTitle() {
        return "登录";
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    /**
     * Set to the current instance in initAllMembersView, so it refers to the LoginActivity created
     * most recently.
     */
    public static Activity mActivity;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        mActivity = LoginActivity.this;
        iv_back.setVisibility(View.GONE);
        // Putting the constant on the left means a missing "type" extra (null) compares unequal
        // instead of throwing, so exit() runs only for an explicit "exit".
        if ("exit".equals(getIntent().getStringExtra("type"))) {
            exit();
        }
    }

    @Override
    protected String provideButton() {
        return "注册";
    }

    @OnClick({R.id.tv_edit, R.id.tv_login, R.id.tv_code, R.id.tv_forgot, R.id.iv_select,R.id.tv_xieyi})
    protected void message(View view) {
        switch (view.getId()) {
            case R.id.iv_select:
                // Flips isSelect and shows the matching image; within this class the flag only
                // decides which image is shown.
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
            case R.id.tv_login:
                String tel = et_tel.getText().toString().trim();
                String password = et_password.getText().toString().trim();
                // The Android ID is preferred. When StringUtil.isEmpty reports it empty, the
                // telephony device ID is sent instead. getAndroid is queried twice, once for the
                // test and once for the value.
                presenter.login(rootView, tel, password, StringUtil.isEmpty(getAndroid())?getDeviceId(getContext()):getAndroid());
                break;
            case R.id.tv_code:
                startActivity(CodeActivity.class);
                break;
            case R.id.tv_forgot:
                startActivity(ForgotActivity.class);
                break;
            case R.id.tv_xieyi:
                startActivity(new Intent(getContext(), WebUrlActivity.class).putExtra("title","用户协议").putExtra("type", 1));
                break;
        }
    }

    /**
     * 得到设备唯一标识。
     */
    public static  synchronized String getDeviceId(Context context) {
       // Reads the device ID from TelephonyManager; the call needs the phone-state permission and
       // may return null, in which case login receives null as the identifier.
       return ((TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
    }

    /**
     * 获取android ID
     */
    public String getAndroid() {
      return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

    }

    /**
     * 推出提示
     */
    public void exit() {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();

        alertDialog.setTitle("系统提示");

        alertDialog.setMessage("账号在其他设备登录，如非本人操作，请尽快修改密码");

        alertDialog.setButton("确定", listener);

        alertDialog.setButton2("重置密码", listener);

        alertDialog.show();
    }

    @Override
    public void model(UserBean bean) {
        UserUtil.putUser(bean);
        // A zero assortId or teamId marks the user as not yet set up. Example: assortId 3 and
        // teamId 0 lead to TypeActivity; with both nonzero, Const.banzu takes teamId and
        // MainActivity opens. finish() then removes the login screen from the back stack.
        if (bean.assortId == 0 || bean.teamId == 0) {
            startActivity(TypeActivity.class);
        } else {
            Const.banzu = bean.teamId;
            startActivity(MainActivity.class);
        }
        finish();
    }
}
