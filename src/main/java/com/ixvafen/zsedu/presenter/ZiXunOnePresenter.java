/*
 * Fetches a page of consultlist entries for the current user and adds them to the list as one
 * batch with count 1.
 */
package com.ixvafen.zsedu.presenter;

import android.view.View;

import com.ixvafen.zsedu.beans.ZiXuOneBean;
import com.ixvafen.zsedu.network.HttpUtils;
import com.ixvafen.zsedu.network.SubscriberRes;
import com.ixvafen.zsedu.utils.UserUtil;
import com.ixvafen.zsedu.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class ZiXunOnePresenter extends ListPresenter<ArrayView<ZiXuOneBean>> {
    @Override
    public void getList(View v, int pageindex, int limit) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("p", pageindex);
        map.put("num", limit);
        HttpUtils.consultlist(new SubscriberRes<ArrayList<ZiXuOneBean>>(v) {
            @Override
            public void onSuccess(ArrayList<ZiXuOneBean> data) {
                // A null list is skipped, and the progress is hidden only in completeDialog, even
                // on success.
                if (data != null) {
                    view.addNews(data, 1);
                }
            }

            @Override
            public void completeDialog() {
                view.hideProgress();
            }
        }, HttpUtils.getMap(map));
    }
}
