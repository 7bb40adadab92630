/*
 * getList has an empty body, so a load or refresh through this presenter sends nothing and leaves
 * the view unchanged.
 */
package com.ixvafen.zsedu.presenter;

import android.view.View;

import com.ixvafen.zsedu.beans.VideoDegitalBean;
import com.ixvafen.zsedu.view.ArrayView;

public class VideoDegitalPresenter extends ListPresenter<ArrayView<VideoDegitalBean>> {
    @Override
    public void getList(View v, int pageindex, int limit) {

    }
}
