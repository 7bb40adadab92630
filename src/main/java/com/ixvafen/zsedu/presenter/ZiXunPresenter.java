/*
 * Loads pages of items for one assortId and appends them to the list along with their count. Set
 * assortId through setAssortId before getList, because until then 0 is sent.
 */
package com.ixvafen.zsedu.presenter;

import android.view.View;

import com.ixvafen.zsedu.beans.ArrayBean;
import com.ixvafen.zsedu.beans.ZiXunBean;
import com.ixvafen.zsedu.network.HttpUtils;
import com.ixvafen.zsedu.network.SubscriberRes;
import com.ixvafen.zsedu.utils.UserUtil;
import com.ixvafen.zsedu.view.ArrayView;

import java.util.HashMap;

public class ZiXunPresenter extends ListPresenter<ArrayView<ZiXunBean>> {
    /**
     * Sent as assortId on each page request.
     */
    private int assortId;

    public void setAssortId(int assortId) {
        this.assortId = assortId;
    }

    @Override
    public void getList(View v, int pageindex, int limit) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("p", pageindex);
        map.put("num", limit);
        map.put("assortId", assortId);
        HttpUtils.consultassort(new SubscriberRes<ArrayBean<ZiXunBean>>(v) {
            @Override
            public void onSuccess(ArrayBean<ZiXunBean> data) {
                // When data is null nothing is appended, and completeDialog hides the progress.
                if (data != null) {
                    view.hideProgress();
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
