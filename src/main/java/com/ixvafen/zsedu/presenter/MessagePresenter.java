/*
 * Loads pages of notices for the current user and appends each page, with its count, to a list
 * view.
 */
package com.ixvafen.zsedu.presenter;

import android.view.View;

import com.ixvafen.zsedu.beans.ArrayBean;
import com.ixvafen.zsedu.beans.MessageBean;
import com.ixvafen.zsedu.network.HttpUtils;
import com.ixvafen.zsedu.network.SubscriberRes;
import com.ixvafen.zsedu.utils.UserUtil;
import com.ixvafen.zsedu.view.ArrayView;

import java.util.HashMap;

public class MessagePresenter extends ListPresenter<ArrayView<MessageBean>> {
    @Override
    public void getList(View v, int pageindex, int limit) {
        HashMap<String, Object> map = new HashMap<>();
        // Requires a logged-in user, because memberId is read straight from UserUtil.getUser().
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("p", pageindex);
        map.put("num", limit);
        HttpUtils.notice(new SubscriberRes<ArrayBean<MessageBean>>(v) {
            @Override
            public void onSuccess(ArrayBean<MessageBean> data) {
                // A null response adds nothing, and progress is then hidden only by
                // completeDialog.
                if (data != null) {
                    view.hideProgress();
                    // Passes the page content along with its count.
                    view.addNews(data.content, data.count);
                }
            }

            @Override
            public void completeDialog() {
                view.hideProgress();
            }
        }, HttpUtils.getMap(map));
    }
}
