/*
 * Viewing-history list built on SwipeRefreshActivity. It supplies a vertical LinearLayoutManager,
 * a HistoryAdapter, a HistoryPresenter, the title and the list layout, and the base class combines
 * them. Tapping a row opens VideoDegitalActivity for that entry.
 */
package com.ixvafen.zsedu.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.zsedu.R;
import com.ixvafen.zsedu.adapter.HistoryAdapter;
import com.ixvafen.zsedu.base.SwipeRefreshActivity;
import com.ixvafen.zsedu.beans.HistoryBean;
import com.ixvafen.zsedu.presenter.HistoryPresenter;

public class HistoryActivity extends SwipeRefreshActivity<HistoryPresenter, HistoryAdapter, HistoryBean> {

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected HistoryAdapter provideAdapter() {
        return new HistoryAdapter(getContext());
    }

    @Override
    public HistoryPresenter createPresenter() {
        return new HistoryPresenter();
    }

    @Override
    protected String provideTitle() {
        return "观看历史";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Passes the entry's videoId and imgpath as the extras "videoId" and "imageUrl". position
        // indexes adapter.mData directly, so it must fall within the adapter's current data.
        startActivity(new Intent(getContext(), VideoDegitalActivity.class)
                .putExtra("videoId", adapter.mData.get(position).videoId)
                .putExtra("imageUrl", adapter.mData.get(position).imgpath));
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_list;
    }
}
