/*
 * Loads the member's viewing history page by page through HttpUtils.seedvideo. It sends memberId,
 * the team id in Const.banzu, page and count, and passes the reply's content and count to the
 * ArrayView.
 */
package com.ixvafen.zsedu.presenter;

import android.view.View;

import com.ixvafen.zsedu.beans.ArrayBean;
import com.ixvafen.zsedu.beans.HistoryBean;
import com.ixvafen.zsedu.network.Const;
import com.ixvafen.zsedu.network.HttpUtils;
import com.ixvafen.zsedu.network.SubscriberRes;
import com.ixvafen.zsedu.utils.UserUtil;
import com.ixvafen.zsedu.view.ArrayView;

import java.util.HashMap;

//历史记录
public class HistoryPresenter extends ListPresenter<ArrayView<HistoryBean>> {
    @Override
    public void getList(View rootView, int pageNum, final int pageSize) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("teamId", Const.banzu);
        map.put("page", pageNum);
        map.put("count", pageSize);
        // The request has the same shape as CollectPresenter.getList; only the endpoint differs.
        HttpUtils.seedvideo(new SubscriberRes<ArrayBean<HistoryBean>>(rootView) {
            @Override
            public void onSuccess(ArrayBean<HistoryBean> bean) {
                // A null reply adds nothing here; completeDialog hides the progress as well.
                if(bean!=null){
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
}
