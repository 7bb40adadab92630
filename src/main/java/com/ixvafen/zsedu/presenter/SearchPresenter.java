/*
 * Runs a paged search for the current keyword within team Const.teamId and appends the matching
 * history items to the list. Call setSearch before getList, because getList does nothing while the
 * keyword is null or empty. In that case no request is sent and neither the dialog nor the
 * progress changes.
 */
package com.ixvafen.zsedu.presenter;

import android.view.View;

import com.ixvafen.zsedu.beans.ArrayBean;
import com.ixvafen.zsedu.beans.HistoryBean;
import com.ixvafen.zsedu.network.Const;
import com.ixvafen.zsedu.network.HttpUtils;
import com.ixvafen.zsedu.network.SubscriberRes;
import com.ixvafen.zsedu.utils.StringUtil;
import com.ixvafen.zsedu.utils.UserUtil;
import com.ixvafen.zsedu.view.ArrayView;

import java.util.HashMap;

public class SearchPresenter extends ListPresenter<ArrayView<HistoryBean>> {
    /**
     * Keyword supplied by the caller through setSearch.
     */
    private String search;

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    @Override
    public void getList(View v, int pageindex, int limit) {
        if (!StringUtil.isEmpty(search)) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("memberId", UserUtil.getUser().memberId);
            map.put("teamId", Const.teamId);
            map.put("search", search);
            map.put("p", pageindex);
            map.put("num", limit);
            // The loading dialog opens just before the request; both onSuccess and completeDialog
            // hide it together with the progress.
            view.showDialogLoading();
            HttpUtils.search(new SubscriberRes<ArrayBean<HistoryBean>>(v) {
                @Override
                public void onSuccess(ArrayBean<HistoryBean> data) {
                    view.hideProgress();
                    view.dissmissDialogLoading();
                    view.addNews(data.content, data.count);
                }

                @Override
                public void completeDialog() {
                    view.hideProgress();
                    view.dissmissDialogLoading();
                }
            }, HttpUtils.getMap(map));
        }
    }
}
