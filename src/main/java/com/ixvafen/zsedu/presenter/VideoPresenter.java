/*
 * Requests the current user's orders for a given team and passes the returned list to the view.
 */
package com.ixvafen.zsedu.presenter;

import android.view.View;

import com.ixvafen.zsedu.base.BasePresenter;
import com.ixvafen.zsedu.beans.OrdersBean;
import com.ixvafen.zsedu.network.HttpUtils;
import com.ixvafen.zsedu.network.SubscriberRes;
import com.ixvafen.zsedu.utils.UserUtil;
import com.ixvafen.zsedu.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;

public class VideoPresenter extends BasePresenter<EntityView<ArrayList<OrdersBean>>> {

    /**
     * teaId is sent under the key teamId. completeDialog dismisses the loading dialog, which this
     * method does not open itself.
     */
    public void buyd(View v, int teaId) {
        HashMap<String,Object> map=new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("teamId",teaId);
        HttpUtils.buyd(new SubscriberRes<ArrayList<OrdersBean>>(v) {
            @Override
            public void onSuccess(ArrayList<OrdersBean> data) {
                view.model(data);
            }

            @Override
            public void completeDialog() {
                view.dissmissDialogLoading();
            }
        },HttpUtils.getMap(map));
    }


}
