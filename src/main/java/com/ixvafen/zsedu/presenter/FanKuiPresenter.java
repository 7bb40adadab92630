/*
 * Submits user feedback. yijian rejects empty content through snb; otherwise it posts memberId and
 * the text through HttpUtils.yijian, shows a success toast and closes the screen.
 */
package com.ixvafen.zsedu.presenter;

import android.view.View;

import com.ixvafen.zsedu.base.BasePresenter;
import com.ixvafen.zsedu.network.HttpUtils;
import com.ixvafen.zsedu.network.SubscriberRes;
import com.ixvafen.zsedu.utils.StringUtil;
import com.ixvafen.zsedu.utils.ToolsUtils;
import com.ixvafen.zsedu.utils.UserUtil;
import com.ixvafen.zsedu.view.StateView;

import java.util.ArrayList;
import java.util.HashMap;

public class FanKuiPresenter extends BasePresenter<StateView> {
    public void yijian(View rootView, final String content) {
        if (StringUtil.isEmpty(content)) {
            view.snb("意见不能为空");
        } else {
            HashMap<String, Object> map = new HashMap<>();
            map.put("memberId", UserUtil.getUser().memberId);
            map.put("content", content);
            HttpUtils.yijian(new SubscriberRes<ArrayList<String>>(rootView) {
                @Override
                public void onSuccess(ArrayList<String> bean) {
                    ToolsUtils.toast(view.getContext(), "意见反馈成功");
                    view.finishActivity();
                }

                // Left empty, so this presenter does nothing at that hook.
                @Override
                public void completeDialog() {
                }
            }, HttpUtils.getMap(map));
        }
    }
}
