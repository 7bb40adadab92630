/*
 * Handles login by SMS code. validphone checks the number and asks SMSSDK for a code, validDate
 * checks the number and code before submitting them to SMSSDK, and codeLogin posts tel and code to
 * HttpUtils.codeLogin. On success the returned user is stored through UserUtil, and the next
 * screen is chosen from the user's assort and team ids.
 */
package com.ixvafen.zsedu.presenter;

import android.view.View;

import cn.smssdk.SMSSDK;

import com.ixvafen.zsedu.activity.LoginActivity;
import com.ixvafen.zsedu.activity.MainActivity;
import com.ixvafen.zsedu.activity.TypeActivity;
import com.ixvafen.zsedu.base.BasePresenter;
import com.ixvafen.zsedu.beans.UserBean;
import com.ixvafen.zsedu.network.Const;
import com.ixvafen.zsedu.network.HttpUtils;
import com.ixvafen.zsedu.network.SubscriberRes;
import com.ixvafen.zsedu.utils.StringUtil;
import com.ixvafen.zsedu.utils.TextUtil;
import com.ixvafen.zsedu.utils.UserUtil;
import com.ixvafen.zsedu.view.StateView;

import java.util.HashMap;

public class CodePresenter extends BasePresenter<StateView> {
    //验证码登陆
    public void codeLogin(View rootView, final String phone, final String code) {
        if (StringUtil.isEmpty(phone)) {
            view.snb("手机号不能为空！");
        } else if (!TextUtil.isMobile(phone)) {
            view.snb("手机号格式无效！");
        } else {
            HashMap<String, Object> map = new HashMap<>();
            map.put("tel", phone);
            map.put("code", code);
            HttpUtils.codeLogin(new SubscriberRes<UserBean>(rootView) {
                @Override
                public void onSuccess(UserBean bean) {
                    UserUtil.putUser(bean);
                    // Both ids must be non-zero to go to MainActivity; for example, assortId 3
                    // with teamId 0 opens TypeActivity instead. Const.banzu is written only on the
                    // MainActivity branch, and the collect and history lists send it as their
                    // teamId.
                    if (bean.assortId != 0&&bean.teamId != 0) {
                        Const.banzu = bean.teamId;
                        view.startActivity(MainActivity.class);
                    } else {
                        view.startActivity(TypeActivity.class);
                    }
                    // Closes the login screen held in LoginActivity's static field as well as this
                    // one, so neither remains behind the new screen.
                    LoginActivity.mActivity.finish();
                    view.finishActivity();
                }

                @Override
                public void completeDialog() {
                }
            }, HttpUtils.getMap(map));
        }
    }
    public void validphone(String tel) {
        if (StringUtil.isEmpty(tel)) {
            view.snb("手机号不能为空");
        } else if (!TextUtil.isMobile(tel)) {
            view.snb("手机格式无效");
        } else {
            SMSSDK.getVerificationCode("86", tel);
            view.verification();
        }
    }


    public void validDate(String phone, String code) {
        if (StringUtil.isEmpty(phone)) {
            view.snb("手机号不能为空");
        } else if (!TextUtil.isMobile(phone)) {
            view.snb("手机号格式无效");
        } else if (StringUtil.isEmpty(code)) {
            view.snb("验证码不能为空");
        } else {
            SMSSDK.submitVerificationCode("86", phone, code);
        }
    }
}
