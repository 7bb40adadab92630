/*
 * Shows and edits the member's collected items. getList posts memberId, the team id in
 * Const.banzu, page and count, then passes the returned content and count to the ArrayView.
 * delcollect removes one entry by collectId and, on success, shows a toast and reloads the first
 * page.
 */
package com.ixvafen.zsedu.presenter;

import android.view.View;

import com.ixvafen.zsedu.beans.ArrayBean;
import com.ixvafen.zsedu.beans.HistoryBean;
import com.ixvafen.zsedu.network.Const;
import com.ixvafen.zsedu.network.HttpUtils;
import com.ixvafen.zsedu.network.SubscriberRes;
import com.ixvafen.zsedu.utils.ToolsUtils;
import com.ixvafen.zsedu.utils.UserUtil;
import com.ixvafen.zsedu.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

//我的收藏
public class CollectPresenter extends ListPresenter<ArrayView<HistoryBean>> {
    @Override
    public void getList(View rootView, int pageNum, final int pageSize) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        // Const.banzu is written by CodePresenter.codeLogin when the user has both an assort id
        // and a team id.
        map.put("teamId", Const.banzu);
        map.put("page", pageNum);
        map.put("count", pageSize);
        HttpUtils.mycollect(new SubscriberRes<ArrayBean<HistoryBean>>(rootView) {
            @Override
            public void onSuccess(ArrayBean<HistoryBean> bean) {
                if(bean!=null){
                    // A null reply adds nothing here; completeDialog hides the progress as well.
                    view.hideProgress();
                    view.addNews(bean.content, bean.count);
                }
            }
            @Override
            public void completeDialog() {
                view.hideProgress();
            }
        }, HttpUtils.getMap(map));
    }
    //取消收藏
    public void delcollect(View rootView,String collectId){
        HashMap<String, Object> map = new HashMap<>();
        map.put("collectId", collectId);
        HttpUtils.delcollect(new SubscriberRes<ArrayList<String>>(rootView) {
            @Override
            public void onSuccess(ArrayList<String> bean) {
                ToolsUtils.toast(view.getContext(),"已取消收藏");
                // Reloads page 1 with a fixed size of 20, whatever page size the list used before,
                // so the view receives a fresh first page.
                getList(rootView,1,20);
            }
            @Override
            public void completeDialog() {
            }
        }, HttpUtils.getMap(map));
    }
}
