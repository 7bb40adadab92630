/*
 * Fetches the JieBean entries for one class id. Call setClassId first; getList then posts memberId
 * and that classId through HttpUtils.barlist and gives the whole reply to the ArrayView.
 */
package com.ixvafen.zsedu.presenter;

import android.view.View;

import com.ixvafen.zsedu.beans.JieBean;
import com.ixvafen.zsedu.network.HttpUtils;
import com.ixvafen.zsedu.network.SubscriberRes;
import com.ixvafen.zsedu.utils.UserUtil;
import com.ixvafen.zsedu.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

//讲次列表
public class JiePresenter extends ListPresenter<ArrayView<JieBean>> {
    /**
     * Stays 0 until setClassId is called, and it is sent as-is.
     */
    private int classId;
    public void setClassId(int classId) {
        this.classId = classId;
    }

    @Override
    public void getList(View rootView, int pageNum, final int pageSize) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("classId", classId);
        HttpUtils.barlist(new SubscriberRes<ArrayList<JieBean>>(rootView) {
            @Override
            public void onSuccess(ArrayList<JieBean> bean) {
                view.hideProgress();
                view.addNews(bean, 1);
            }
            @Override
            public void completeDialog() {
                view.hideProgress();
            }
        }, HttpUtils.getMap(map));
    }
}
