/*
 * Loads the TypeBean list for one assort id. After setAssortId, getList posts memberId and
 * assortId through HttpUtils.assortone and adds the whole returned list to the ArrayView.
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

public class KeMuPresenter extends ListPresenter<ArrayView<TypeBean>> {
     private int assortId;
     public void setAssortId(int assortId){
         this.assortId=assortId;
     }
    @Override
    public void getList(View rootView, int pageNum, int pageSize) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("assortId", assortId);
        HttpUtils.assortone(new SubscriberRes<ArrayList<TypeBean>>(rootView) {
            @Override
            public void onSuccess(ArrayList<TypeBean> bean) {
                // Progress is hidden here only for a non-null reply; completeDialog hides it as
                // well.
                if(bean!=null){
                    view.hideProgress();
                    view.addNews(bean, 1);
                }
            }
            @Override
            public void completeDialog() {
                view.hideProgress();
            }
        }, HttpUtils.getMap(map));
    }
}
