/*
 * List presenter for VideoBean items whose getList is empty: it sends no request and gives the
 * view nothing.
 */
package com.ixvafen.zsedu.presenter;

import android.view.View;

import com.ixvafen.zsedu.beans.VideoBean;
import com.ixvafen.zsedu.view.ArrayView;

public class DownLoadPresenter extends ListPresenter<ArrayView<VideoBean>> {

    @Override
    public void getList(View rootView, int pageNum, int pageSize) {


    }
}
