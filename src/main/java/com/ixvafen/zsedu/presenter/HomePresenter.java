/*
 * HomeBean list presenter whose getList is empty: it sends no request and leaves the view as it
 * is.
 */
package com.ixvafen.zsedu.presenter;

import android.view.View;

import com.ixvafen.zsedu.beans.HomeBean;
import com.ixvafen.zsedu.view.ArrayView;

public class HomePresenter extends ListPresenter<ArrayView<HomeBean>> {
    @Override
    public void getList(View rootView, int pageNum, int pageSize) {
    }
}
