/*
 * Fetches the about data for the signed-in member: aboutme sends the member id through
 * HttpUtils.aboutme and hands the returned AboutBean to the attached EntityView through model.
 */
package com.ixvafen.zsedu.presenter;

import android.view.View;

import com.ixvafen.zsedu.base.BasePresenter;
import com.ixvafen.zsedu.beans.AboutBean;
import com.ixvafen.zsedu.network.HttpUtils;
import com.ixvafen.zsedu.network.SubscriberRes;
import com.ixvafen.zsedu.utils.UserUtil;
import com.ixvafen.zsedu.view.EntityView;

import java.util.HashMap;

public class AboutPresenter extends BasePresenter<EntityView<AboutBean>> {

    public void aboutme(View rootView) {
        HashMap<String, Object> map = new HashMap<>();
        // The request is keyed only by the current user's memberId, which is read from UserUtil
        // again on each call.
        map.put("memberId", UserUtil.getUser().memberId);
        HttpUtils.aboutme(new SubscriberRes<AboutBean>(rootView) {
            @Override
            public void onSuccess(AboutBean bean) {
                view.model(bean);
            }
            @Override
            public void completeDialog() {
            }
        }, HttpUtils.getMap(map));
    }

}
