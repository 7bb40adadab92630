/*
 * Resets the password for a phone number entered on the screen. validphone checks the number and
 * requests a code from SMSSDK, validDate checks the number and password before submitting the
 * code, and forget posts tel and the new password through HttpUtils.forgot, then shows a toast and
 * closes the screen on success.
 */
package com.ixvafen.zsedu.presenter;

import android.view.View;

import cn.smssdk.SMSSDK;

import com.ixvafen.zsedu.base.BasePresenter;
import com.ixvafen.zsedu.network.HttpUtils;
import com.ixvafen.zsedu.network.SubscriberRes;
import com.ixvafen.zsedu.utils.StringUtil;
import com.ixvafen.zsedu.utils.TextUtil;
import com.ixvafen.zsedu.utils.ToolsUtils;
import com.ixvafen.zsedu.view.StateView;

import java.util.ArrayList;
import java.util.HashMap;

public class ForgotPresenter extends BasePresenter<StateView> {
    //   修改密码
    public void forget(View rootView, final String phone, final String psd1) {
        if (StringUtil.isEmpty(phone)) {
            view.snb("手机号不能为空");
        } else if (!TextUtil.isMobile(phone)) {
            view.snb("手机号格式无效");
        } else if (StringUtil.isEmpty(psd1)) {
            view.snb("密码不能为空");
        } else {
            HashMap<String, Object> map = new HashMap<>();
            // Unlike ChangePresenter.forget, the tel comes from the caller's input, and no locally
            // held password is updated.
            map.put("tel", phone);
            map.put("password", psd1);
            HttpUtils.forgot(new SubscriberRes<ArrayList<String>>(rootView) {
                @Override
                public void onSuccess(ArrayList<String> bean) {
                    ToolsUtils.toast(view.getContext(), "修改成功");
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
            // verification is reached only after the number has passed both checks.
            view.verification();
        }
    }

    public void validDate(String phone, String code, String pwd) {
        if (StringUtil.isEmpty(phone)) {
            view.snb("手机号不能为空");
        } else if (!TextUtil.isMobile(phone)) {
            view.snb("手机号格式无效");
        } else if (StringUtil.isEmpty(pwd)) {
            view.snb("密码不能为空");
        } else if (pwd.length() < 6) {
            view.snb("密码长度不能少于6位");
        } else {
            SMSSDK.submitVerificationCode("86", phone, code);
        }
    }
}
