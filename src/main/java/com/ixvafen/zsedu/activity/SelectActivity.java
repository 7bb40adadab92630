/*
 * Lists TypeBean entries for one class. The title and the adapter label come from the "men" extra,
 * and the presenter gets the "classId" extra (0 if absent). After the base view setup, page 1 with
 * 20 items is requested. Item clicks do nothing.
 */
package com.ixvafen.zsedu.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.zsedu.R;
import com.ixvafen.zsedu.adapter.SelectAdapter;
import com.ixvafen.zsedu.base.RecycleViewActivity;
import com.ixvafen.zsedu.beans.TypeBean;
import com.ixvafen.zsedu.presenter.SelectPresenter;

public class SelectActivity extends RecycleViewActivity<SelectPresenter, SelectAdapter, TypeBean> {
    @Override
    protected String provideTitle() { return getIntent().getStringExtra("men"); }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected SelectAdapter provideAdapter() {
        // Relies on the presenter already existing when the base class calls provideAdapter.
        presenter.setClassId(getIntent().getIntExtra("classId",0));
        return new SelectAdapter(getContext(),getIntent().getStringExtra("men"));
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    public SelectPresenter createPresenter() {
        return new SelectPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        presenter.getList(rootView, 1, 20);
    }
}
