/*
 * Shows a swipe-refresh list of ZiXunBean rows for the assortId and title passed in the starting
 * intent. Tapping a row opens WebUrlActivity for that item.
 */
package com.ixvafen.zsedu.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.zsedu.R;
import com.ixvafen.zsedu.adapter.ZiXunAdapter;
import com.ixvafen.zsedu.base.SwipeRefreshActivity;
import com.ixvafen.zsedu.beans.ZiXunBean;
import com.ixvafen.zsedu.presenter.ZiXunPresenter;

public class ZiXunActivity extends SwipeRefreshActivity<ZiXunPresenter, ZiXunAdapter, ZiXunBean> {
    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected ZiXunAdapter provideAdapter() {
        // The presenter's assortId is set while the adapter is built and defaults to 0 when the
        // intent has no extra.
        presenter.setAssortId(getIntent().getIntExtra("assortId", 0));
        return new ZiXunAdapter(getContext());
    }

    @Override
    protected String provideTitle() {
        // May be null when the starting intent has no "title" extra.
        return getIntent().getStringExtra("title");
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public ZiXunPresenter createPresenter() {
        return new ZiXunPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_list;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The item's consultId goes as a string in "path", with type 0 and the item title, all
        // read from adapter.mData at the tapped position.
        startActivity(new Intent(getContext(), WebUrlActivity.class)
                .putExtra("title", adapter.mData.get(position).title)
                .putExtra("path", adapter.mData.get(position).consultId + "")
                .putExtra("type", 0));
    }
}
