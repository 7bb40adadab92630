/*
 * Second-level category list that loads nothing itself. Its title comes from the "title" intent
 * extra and its rows from the serializable "son" extra, which TypeAdapter shows in a vertical
 * list. Like TypeActivity, it publishes its newest instance in the static mActivity.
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
import com.ixvafen.zsedu.presenter.TypesPresenter;

import java.util.ArrayList;

public class TypesActivity extends RecycleViewActivity<TypesPresenter, TypeAdapter, TypeBean> {
    public static Activity mActivity;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_list_white;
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
    protected String provideTitle() {
        // Read from the intent each time the base class asks; a starter that omits the extra
        // yields null.
        return getIntent().getStringExtra("title");
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public TypesPresenter createPresenter() {
        return new TypesPresenter();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Holds the latest instance so code elsewhere can reach this screen; cleared in onDestroy.
        mActivity=this;
        // The extra must be an ArrayList or this line throws ClassCastException; the element type
        // is not checked here, hence the suppressed warning.
        ArrayList<TypeBean> datas = (ArrayList<TypeBean>) getIntent().getSerializableExtra("son");
        adapter.addDatas(datas, 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the reference only if a newer instance has not already replaced it.
        if (mActivity == this) mActivity = null;
    }
}
