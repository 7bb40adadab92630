/*
 * Fetches the type entries for a chosen class, scoped to the current user and team, and gives them
 * to a list view as a single batch. Call setClassId before getList, since classId stays 0 until it
 * is set. The page index and limit are not sent.
 */
package com.ixvafen.zsedu.presenter;

import android.view.View;

import com.ixvafen.zsedu.beans.TypeBean;
import com.ixvafen.zsedu.network.Const;
import com.ixvafen.zsedu.network.HttpUtils;
import com.ixvafen.zsedu.network.SubscriberRes;
import com.ixvafen.zsedu.utils.UserUtil;
import com.ixvafen.zsedu.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class SelectPresenter extends ListPresenter<ArrayView<TypeBean>> {
    /**
     * Class whose entries are requested; 0 until setClassId is called.
     */
    private int classId;

    public void setClassId(int classId) {
        this.classId = classId;
    }

    @Override
    public void getList(View v, int pageindex, int limit) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("classId", classId);
        map.put("teamId", Const.teamId);
        HttpUtils.changeclass(new SubscriberRes<ArrayList<TypeBean>>(v) {
            @Override
            public void onSuccess(ArrayList<TypeBean> data) {
                // When data is null nothing is added, and completeDialog hides the progress.
                if (data != null) {
                    view.hideProgress();
                    // The whole list arrives at once, so 1 is passed as the count.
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
