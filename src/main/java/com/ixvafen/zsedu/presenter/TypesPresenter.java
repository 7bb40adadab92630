/*
 * getList has an empty body, so refreshing a list through this presenter sends no request and
 * changes nothing.
 */
package com.ixvafen.zsedu.presenter;

import android.view.View;

import com.ixvafen.zsedu.beans.TypeBean;
import com.ixvafen.zsedu.view.ArrayView;

public class TypesPresenter extends ListPresenter<ArrayView<TypeBean>> {
    @Override
    public void getList(View v, int pageindex, int limit) {

    }
}
