/*
 * Lists the teams under one assort id and handles a tap on a team. Call setAssortId before
 * getList, which posts memberId and that assortId and gives the returned list to the ArrayView in
 * one batch. clickteam posts the chosen team, and a reply of type 1 opens BaoMingActivity with the
 * reply's res and tel as extras.
 */
package com.ixvafen.zsedu.presenter;

import android.content.Intent;
import android.view.View;

import com.ixvafen.zsedu.activity.BaoMingActivity;
import com.ixvafen.zsedu.beans.BanCiBean;
import com.ixvafen.zsedu.beans.VideoTwoBean;
import com.ixvafen.zsedu.network.HttpUtils;
import com.ixvafen.zsedu.network.SubscriberRes;
import com.ixvafen.zsedu.utils.UserUtil;
import com.ixvafen.zsedu.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class BanCiPresenter extends ListPresenter<ArrayView<BanCiBean>> {
    /**
     * Stays 0 until setAssortId is called, and getList sends whatever value it holds at that
     * moment.
     */
    private int assortId;

    public void setAssortId(int assortId) {
        this.assortId = assortId;
    }

    @Override
    public void getList(View rootView, int pageNum, final int pageSize) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("assortId", assortId);
        // pageNum and pageSize are ignored, so the request has no paging fields.
        HttpUtils.team(new SubscriberRes<ArrayList<BanCiBean>>(rootView) {
            @Override
            public void onSuccess(ArrayList<BanCiBean> bean) {
                if(bean!=null){
                view.hideProgress();
                // Passes 1 as the count, where the paged presenters pass the server's count.
                view.addNews(bean, 1);
                }
            }
            @Override
            public void completeDialog() {
                view.hideProgress();
            }
        }, HttpUtils.getMap(map));
    }

    public void clickteam(View rootView,int teamId,int teamIds){
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("teamId", teamId);
        // teamIds is optional: a value of 0 leaves the key out of the request.
        if(teamIds!=0) {
            map.put("teamIds", teamIds);
        }
        HttpUtils.clickteam(new SubscriberRes<VideoTwoBean>(rootView) {
            @Override
            public void onSuccess(VideoTwoBean bean) {
               // A reply of any other type does nothing.
               if(bean.type==1){
                   view.getContext().startActivity(new Intent(view.getContext(), BaoMingActivity.class).putExtra("path",bean.res).putExtra("tel",bean.tel));
               }
            }
            @Override
            public void completeDialog() {
            }
        }, HttpUtils.getMap(map));
    }
}
