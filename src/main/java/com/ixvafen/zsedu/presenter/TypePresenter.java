/*
 * Loads categories for the current user, with the given page and size, and hands them to a list
 * view as one batch with count 1.
 */
package com.ixvafen.zsedu.presenter;

import android.view.View;

import com.ixvafen.zsedu.beans.TypeBean;
import com.ixvafen.zsedu.network.HttpUtils;
import com.ixvafen.zsedu.network.SubscriberRes;
import com.ixvafen.zsedu.utils.UserUtil;
import com.ixvafen.zsedu.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class TypePresenter extends ListPresenter<ArrayView<TypeBean>> {
    @Override
    public void getList(View v, int pageindex, int limit) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("p", pageindex);
        map.put("num", limit);
        HttpUtils.assortone(new SubscriberRes<ArrayList<TypeBean>>(v) {
            @Override
            public void onSuccess(ArrayList<TypeBean> data) {
                // A null list adds nothing; the progress is then hidden only by completeDialog.
                if (data != null) {
                    view.hideProgress();
                    // The count is fixed at 1 instead of coming from the server.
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
