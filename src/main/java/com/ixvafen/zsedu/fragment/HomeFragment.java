/*
 * Shows a vertical list screen with no back button, filled at start with eight default HomeBean
 * entries rather than with data from HomePresenter. The base RecycleViewFragment gets the layout,
 * title, layout manager and adapter from the provide methods, and initAllMembersView calls super
 * before it touches iv_back or adapter.
 */
package com.ixvafen.zsedu.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.zsedu.R;
import com.ixvafen.zsedu.adapter.HomeAdapter;
import com.ixvafen.zsedu.base.RecycleViewFragment;
import com.ixvafen.zsedu.beans.HomeBean;
import com.ixvafen.zsedu.presenter.HomePresenter;

import java.util.ArrayList;

public class HomeFragment extends RecycleViewFragment<HomePresenter, HomeAdapter, HomeBean> {

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_home;
    }

    @Override
    protected String provideTitle() {
        return "选择类别";
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected HomeAdapter provideAdapter() {
        return new HomeAdapter(getContext());
    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter();
    }


    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        iv_back.setVisibility(View.GONE);
        // 填充 8 个占位条目
        ArrayList<HomeBean> list = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            list.add(new HomeBean());
        }
        // The eight beans carry no data of their own, so each row shows whatever HomeAdapter
        // renders for a default HomeBean.
        adapter.addDatas(list, 1);
    }


    @Override
    public void onItemClick(View view, int position) {

    }
}
