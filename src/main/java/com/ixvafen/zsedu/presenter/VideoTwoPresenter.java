/*
 * Loads a team's content for the current user and can also switch the app's current team. When
 * teamIds is 0 no switch happens: it is left out of the request and Const.teamId is not touched.
 * Otherwise it is sent, and after a successful reply it is written to Const.teamId, which
 * SearchPresenter and SelectPresenter read for their requests.
 */
package com.ixvafen.zsedu.presenter;

import android.view.View;

import com.ixvafen.zsedu.base.BasePresenter;
import com.ixvafen.zsedu.beans.VideoTwoBean;
import com.ixvafen.zsedu.network.Const;
import com.ixvafen.zsedu.network.HttpUtils;
import com.ixvafen.zsedu.network.SubscriberRes;
import com.ixvafen.zsedu.utils.UserUtil;
import com.ixvafen.zsedu.view.EntityView;

import java.util.HashMap;

public class VideoTwoPresenter extends BasePresenter<EntityView<VideoTwoBean>> {
    public void clickteam(View v,int teamId,final int teamIds){
        HashMap<String,Object> map=new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("teamId",teamId);
        // 0 means no switch, so the key is not sent at all.
        if (teamIds!=0){
            map.put("teamIds",teamIds);
        }
        view.showDialogLoading();
        HttpUtils.clickteam(new SubscriberRes<VideoTwoBean>(v) {
            @Override
            public void onSuccess(VideoTwoBean data) {
                if (teamIds!=0){
                    // Written only on success, so a failed request keeps the previous team.
                    Const.teamId=teamIds;
                }
                view.model(data);
            }

            @Override
            public void completeDialog() {
                view.dissmissDialogLoading();
            }
        }, HttpUtils.getMap(map));
    }

}
