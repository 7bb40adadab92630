/*
 * Handles sign-up and SMS verification. register checks the nickname, phone and password, then
 * posts them with the code. On success it stores the returned user, opens TypeActivity, and closes
 * both the login screen and this one. validphone asks SMSSDK to send a code to the number and
 * switches the view into its verification state. validDate checks the phone and a password of at
 * least six characters, then submits the code to SMSSDK.
 */
package com.ixvafen.zsedu.presenter;

import android.view.View;

import cn.smssdk.SMSSDK;

import com.ixvafen.zsedu.activity.LoginActivity;
import com.ixvafen.zsedu.activity.TypeActivity;
import com.ixvafen.zsedu.base.BasePresenter;
import com.ixvafen.zsedu.beans.UserBean;
import com.ixvafen.zsedu.network.HttpUtils;
import com.ixvafen.zsedu.network.SubscriberRes;
import com.ixvafen.zsedu.utils.StringUtil;
import com.ixvafen.zsedu.utils.TextUtil;
import com.ixvafen.zsedu.utils.ToolsUtils;
import com.ixvafen.zsedu.utils.UserUtil;
import com.ixvafen.zsedu.view.StateView;

import java.util.HashMap;

public class RegisterPresenter extends BasePresenter<StateView> {
    public void register(View v, final String etNickName, String etPhone, String etPassword,String code) {
        if (StringUtil.isEmpty(etNickName)) view.snb("请输入昵称！");
        else if (StringUtil.isEmpty(etPhone)) view.snb("手机号不能为空！");
        else if (!TextUtil.isMobile(etPhone)) view.snb("手机号格式无效！");
        else if (StringUtil.isEmpty(etPassword)) view.snb("密码不能为空！");
        else {
            HashMap<String, Object> map = new HashMap<>();
            map.put("tel", etPhone);
            map.put("password", etPassword);
            map.put("userName", etNickName);
            map.put("code", code);
            // No loading dialog is opened here, which is why completeDialog is empty.
            HttpUtils.Register(new SubscriberRes<UserBean>(v) {
                @Override
                public void onSuccess(UserBean data) {
                    ToolsUtils.toast(view.getContext(), "注册成功");
                    // Saves the new user as the current session; other presenters read memberId
                    // from it through UserUtil.getUser().
                    UserUtil.putUser(data);
                    view.startActivity(TypeActivity.class);
                    // LoginActivity.mActivity must still refer to a live login screen at this
                    // point, since finish is called on it directly.
                    LoginActivity.mActivity.finish();
                    view.finishActivity();
                }

                @Override
                public void completeDialog() {

                }
            }, HttpUtils.getMap(map));
        }
    }

    //校验手机号
    public void validphone(String phone) {
        //非空判断
        if (StringUtil.isEmpty(phone)) view.snb("手机号不能为空");
        else if (!TextUtil.isMobile(phone)) view.snb("手机格式无效");
        else {
            // "86" is the country calling code passed to SMSSDK along with the number.
            SMSSDK.getVerificationCode("86", phone);
            view.verification();
        }
    }

    //提交数据
    public void validDate(String phone, String code,String password) {
        //非空判断
        if (StringUtil.isEmpty(phone)) view.snb("手机号不能为空");
        else if (!TextUtil.isMobile(phone)) view.snb("手机号格式无效");
        else if(StringUtil.isEmpty(password)) view.snb("密码不能为空");
        else if(password.length()<6) view.snb("密码长度不能少于6位");
        else SMSSDK.submitVerificationCode("86", phone, code);
    }
}
