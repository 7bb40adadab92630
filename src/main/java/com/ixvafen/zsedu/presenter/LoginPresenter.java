/*
 * Checks the login form and, when it passes, sends the phone, password and code to the login
 * endpoint, then hands the returned user to the view. The checks run in order and only the first
 * one that fails shows a message. The loading dialog is closed either in onSuccess or in
 * completeDialog.
 */
package com.ixvafen.zsedu.presenter;

import android.view.View;

import com.ixvafen.zsedu.base.BasePresenter;
import com.ixvafen.zsedu.beans.UserBean;
import com.ixvafen.zsedu.network.HttpUtils;
import com.ixvafen.zsedu.network.SubscriberRes;
import com.ixvafen.zsedu.utils.StringUtil;
import com.ixvafen.zsedu.utils.TextUtil;
import com.ixvafen.zsedu.view.EntityView;

import java.util.HashMap;

public class LoginPresenter extends BasePresenter<EntityView<UserBean>> {
    /**
     * code is not validated and is sent exactly as given, even if empty.
     */
    public void login(View v, final String etPhone, String etPassword,String code) {
        if (StringUtil.isEmpty(etPhone)) view.snb("手机号不能为空！");
        else if (!TextUtil.isMobile(etPhone)) view.snb("手机号格式无效！");
        else if (StringUtil.isEmpty(etPassword)) view.snb("密码不能为空！");
        else {
            HashMap<String, Object> map = new HashMap<>();
            map.put("tel", etPhone);
            map.put("password", etPassword);
            map.put("code", code);
            // Shown only after every check passes, so invalid input never opens the dialog.
            view.showDialog();
            HttpUtils.login(new SubscriberRes<UserBean>(v) {
                @Override
                public void onSuccess(UserBean data) {
                    view.dismissDialog();
                    view.model(data);
                }

                @Override
                public void completeDialog() {
                    view.dismissDialog();
                }
            }, HttpUtils.getMap(map));
        }
    }

}
