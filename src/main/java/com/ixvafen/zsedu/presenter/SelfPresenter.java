/*
 * Edits the current user's profile. dialog opens an edit box filled in with a TextView's text and,
 * after the nickname checks, sends the new value through alter. config opens an image picker that
 * allows a single choice and offers the camera. alter builds the change as AES-encrypted JSON in
 * an args part and adds the image file as a second part for type 4. When alter succeeds it calls
 * getMyInfo, which stores the fresh user through UserUtil.
 */
package com.ixvafen.zsedu.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageLoader;
import com.yancy.imageselector.ImageSelector;
import com.ixvafen.zsedu.R;
import com.ixvafen.zsedu.base.BasePresenter;
import com.ixvafen.zsedu.beans.UserBean;
import com.ixvafen.zsedu.network.HttpUtils;
import com.ixvafen.zsedu.network.SubscriberRes;
import com.ixvafen.zsedu.utils.AESCrypt;
import com.ixvafen.zsedu.utils.StringUtil;
import com.ixvafen.zsedu.utils.ToolsUtils;
import com.ixvafen.zsedu.utils.UserUtil;
import com.ixvafen.zsedu.view.EntityView;
import com.ixvafen.zsedu.widget.MyDialog;

import java.io.File;
import java.util.HashMap;

public class SelfPresenter extends BasePresenter<EntityView<UserBean>> {
    //dialog
    public void dialog(final TextView tv, final int type) {
        final MyDialog dialog = new MyDialog(view.getContext(), new MyDialog.DCListener() {
            @Override
            public void onRightBtnClick(Dialog dialog) {
                // The entered text is read from tv_edit; it is checked only when type is 1, so,
                // for example, an 11-character nickname is rejected.
                String nickname = ((MyDialog) dialog).getText(R.id.tv_edit);
                if (type == 1 && StringUtil.isEmpty(nickname)) {
                    ToolsUtils.toast(view.getContext(), "昵称不能为空");
                } else if (type == 1 && nickname.length() > 10) {
                    ToolsUtils.toast(view.getContext(), "昵称不能太长");
                } else {
                    dialog.dismiss();
                    // The TextView shows the new text at once, before the server answers.
                    tv.setText(nickname);
                    // Always sent as type 1, so the text goes to the server as userName.
                    alter(tv, 1, nickname);
                }
            }
        });
        dialog.show();
        // Fills the box with the TextView's current text and titles the dialog.
        dialog.setText(R.id.tv_edit, tv.getText().toString()).setText(R.id.tv_title, "昵称");
    }


    //图片选择器
    public void config(Activity mContext, ImageLoader imageLoader) {
        // 打开选择,本次允许选择的数量
        ImageSelector.open(mContext, new ImageConfig.Builder(imageLoader)
                // 状态栏背景色
                .steepToolBarColor(ContextCompat
                        .getColor(view.getContext(), R.color
                                .theme_color))
                // 标题背景颜色。不设置默认使用默认主题，使用此设置时，请设置标题文字颜色
                .titleBgColor(ContextCompat.getColor(view.getContext(), R.color.theme_color))
                // 提交按钮字体
                .titleSubmitTextColor(ContextCompat.getColor(view
                        .getContext(), R.color.white))
                // 标题颜色
                .titleTextColor(ContextCompat.getColor(view.getContext(), R.color.white))
                .mutiSelectMaxSize(4)
                // 设置单选
                .singleSelect()
                .showCamera()
                // 保存文件的路径
                .filePath("/ImageSelector/Pictures")
                .build());
    }

    /**
     * type selects the field that value carries: 1 userName, 2 timed, 3 tel, or 4 a local image
     * path sent as a file. The view parameter hides the presenter's view field, so the callback
     * reaches the presenter's view through SelfPresenter.this.
     */
    public void alter(final View view, final int type, final String value) {
        final HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        if (type == 1) map.put("userName", value);
        else if (type == 2) map.put("timed", value);
        else if (type == 3) map.put("tel", value);
        // For type 4 the JSON holds only memberId and type, because the image travels in its own
        // part.
        map.put("type", type);
        String json = StringUtil.toJson(map);
        String params = null;
        try {
            // If encryption throws, the stack trace is printed and params stays null.
            params = AESCrypt.getInstance().encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String args = StringUtil.replaceBlank(params);
        Log.e("TAG", args);
        HashMap<String, Object> parts = new HashMap<>();
        parts.put("args", ToolsUtils.getBody(args));
        if (type == 4) {
            File file = new File(value);
            // The key embeds a quoted filename so that, when it is used as the part name, the
            // header also names the file; for example, a value of /sdcard/a.jpg gives the key
            // img"; filename="a.jpg.
            parts.put("img\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));
        }
        HttpUtils.alter(new SubscriberRes<UserBean>(view) {
            @Override
            public void onSuccess(UserBean data) {
                ToolsUtils.toast(SelfPresenter.this.view.getContext(), "设置成功");
                // Reloads the profile so the user cached by UserUtil reflects the change.
                getMyInfo(rootView);
            }

            @Override
            public void completeDialog() {

            }
        }, parts);
    }

    //获取个人信息
    public void getMyInfo(View view) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        HttpUtils.getMyInfo(new SubscriberRes<UserBean>(view) {
            @Override
            public void onSuccess(UserBean data) {
                // Replaces the cached user with the server's copy.
                UserUtil.putUser(data);
            }

            @Override
            public void completeDialog() {

            }
        }, HttpUtils.getMap(map));
    }

}
