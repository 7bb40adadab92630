/*
 * Lists classes to choose from in a vertical RecyclerView: the presenter gets the assort id from
 * the launching intent and loads the list into the adapter, and a tapped row either starts the
 * team-selection request or reports that the subject is already opened.
 */
package com.ixvafen.zsedu.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.OnClick;

import com.ixvafen.zsedu.R;
import com.ixvafen.zsedu.adapter.BanCiAdapter;
import com.ixvafen.zsedu.base.RecycleViewActivity;
import com.ixvafen.zsedu.beans.BanCiBean;
import com.ixvafen.zsedu.presenter.BanCiPresenter;
import com.ixvafen.zsedu.utils.ToolsUtils;

public class BanCiActivity extends RecycleViewActivity<BanCiPresenter, BanCiAdapter, BanCiBean> {

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected BanCiAdapter provideAdapter() {
        // The id is stored on the presenter; a missing "assortId" extra yields 0.
        presenter.setAssortId(getIntent().getIntExtra("assortId",0));
        return new BanCiAdapter(getContext());
    }

    @Override
    public BanCiPresenter createPresenter() {
        return new BanCiPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        tv_edit.setTextColor(getResources().getColor(R.color.theme_color));
        // Requests the list with the arguments 1 and 20 once the views are ready.
        presenter.getList(rootView, 1, 20);
    }

    @Override
    public void onItemClick(View v, int position) {
        // A sell value of 0 sends the row's teamId to clickteam; any other value only shows a
        // toast.
        if (adapter.mData.get(position).sell == 0) {
            presenter.clickteam(rootView, adapter.mData.get(position).teamId,0);
        }else {
            ToolsUtils.toast(getContext(),"您已开通该学科");
        }
    }

    @Override
    protected String provideTitle() {
        return "选择班次";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_list_white;
    }

    @OnClick(R.id.tv_edit)
    protected void message(View view) {
    }

    @Override
    protected String provideButton() {
        return null;
    }
}
