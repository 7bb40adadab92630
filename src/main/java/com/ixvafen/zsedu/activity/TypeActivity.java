/*
 * Category picker that shows TypeBean rows in a vertical list through TypeAdapter. On start it
 * asks TypePresenter to load them into rootView, with the arguments 1 and 20. Each new instance
 * replaces the static mActivity reference as soon as its views are set up.
 */
package com.ixvafen.zsedu.activity;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.zsedu.R;
import com.ixvafen.zsedu.adapter.TypeAdapter;
import com.ixvafen.zsedu.base.RecycleViewActivity;
import com.ixvafen.zsedu.beans.TypeBean;
import com.ixvafen.zsedu.presenter.TypePresenter;

public class TypeActivity extends RecycleViewActivity<TypePresenter, TypeAdapter, TypeBean> {
    /**
     * Holds the latest instance so code elsewhere can reach this screen; cleared when it is destroyed.
     */
    public static Activity mActivity;
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_list_white;
    }

    @Override
    protected String provideTitle() {
        return "选择类别";
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected TypeAdapter provideAdapter() {
        return new TypeAdapter(getContext());
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    protected String provideButton() {
        return null;
    }


    @Override
    public TypePresenter createPresenter() {
        return new TypePresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        mActivity=this;
        // The request is made only after super.initAllMembersView has run, so the list and adapter
        // set up by the base class are in place first.
        presenter.getList(rootView, 1, 20);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check stops an older instance, destroyed after a newer one has started, from
        // clearing the newer instance's reference.
        if (mActivity == this) mActivity = null;
    }

}
