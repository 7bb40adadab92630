/*
 * Shows the list screen titled 资讯 and asks ZiXunOnePresenter for its entries once the base
 * RecycleViewFragment has run its own view setup. Tapping a row opens ZiXunActivity with that
 * row's name as the title and its assortId as an extra.
 */
package com.ixvafen.zsedu.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.zsedu.R;
import com.ixvafen.zsedu.activity.ZiXunActivity;
import com.ixvafen.zsedu.adapter.ZiXunOneAdapter;
import com.ixvafen.zsedu.base.RecycleViewFragment;
import com.ixvafen.zsedu.beans.ZiXuOneBean;
import com.ixvafen.zsedu.presenter.ZiXunOnePresenter;

public class ZiXuFragment extends RecycleViewFragment<ZiXunOnePresenter, ZiXunOneAdapter, ZiXuOneBean> {
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_zixun;
    }

    @Override
    protected String provideTitle() {
        return "资讯";
    }

    @Override
    public ZiXunOnePresenter createPresenter() {
        return new ZiXunOnePresenter();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected ZiXunOneAdapter provideAdapter() {
        return new ZiXunOneAdapter(getContext());
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // The request runs after super.initAllMembersView, so the base setup is done before the
        // list is asked for.
        presenter.getList(rootView, 1, 20);
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes adapter.mData directly, so the rows must stay in the same order as the
        // data.
        startActivity(new Intent(getContext(), ZiXunActivity.class).putExtra("title",adapter.mData.get(position).name).putExtra("assortId",adapter.mData.get(position).assortId));
    }
}
