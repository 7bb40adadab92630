/*
 * Base for presenters bound to an ArrayView; each subclass implements getList with a root view, a
 * page number and a page size.
 */
package com.ixvafen.zsedu.presenter;

import android.view.View;

import com.ixvafen.zsedu.base.BasePresenter;
import com.ixvafen.zsedu.view.ArrayView;

public abstract class ListPresenter<V extends ArrayView> extends BasePresenter<V> {
    public abstract void getList(View rootView, int pageNum, int pageSize);
}
