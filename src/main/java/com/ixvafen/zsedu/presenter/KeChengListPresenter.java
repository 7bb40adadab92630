/*
 * Pages through a class's KeChengBean items for the current team. Callers set classId and type
 * first; getList then posts memberId, Const.teamId, classId, type, page and count through
 * HttpUtils.videolist and passes the returned content and count to the ArrayView.
 */
package com.ixvafen.zsedu.presenter;

import android.view.View;

import com.ixvafen.zsedu.beans.ArrayBean;
import com.ixvafen.zsedu.beans.KeChengBean;
import com.ixvafen.zsedu.network.Const;
import com.ixvafen.zsedu.network.HttpUtils;
import com.ixvafen.zsedu.network.SubscriberRes;
import com.ixvafen.zsedu.utils.UserUtil;
import com.ixvafen.zsedu.view.ArrayView;

import java.util.HashMap;

//课程列表（vip课程，试听课程）
public class KeChengListPresenter extends ListPresenter<ArrayView<KeChengBean>> {
    /**
     * Sent as-is as the request's type field, and it is 0 until setType is called.
     */
    private int type;
    //课程id
    private int classId;
    @Override
    public void getList(View rootView, int pageNum, final int pageSize) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        // This uses Const.teamId, a different field from the Const.banzu that the collect and
        // history lists send.
        map.put("teamId", Const.teamId);
        map.put("classId", classId);
        map.put("type", type);
        map.put("page", pageNum);
        map.put("count", pageSize);
        HttpUtils.videolist(new SubscriberRes<ArrayBean<KeChengBean>>(rootView) {
            @Override
            public void onSuccess(ArrayBean<KeChengBean> bean) {
                // A null reply adds nothing; completeDialog still hides the progress.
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
    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
