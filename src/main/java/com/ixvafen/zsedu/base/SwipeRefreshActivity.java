/*
 * Activity that pages a presenter's list with pull-to-refresh and load-more on scroll. Setup
 * requests page 1 of count rows. A pull resets page to 1, and reaching the last visible row while
 * the footer shows calls loadData, which moves to the next page. Each result goes to addNews,
 * which appends it for the current page and shows the footer only while fewer rows are loaded than
 * the reported total.
 */
package com.ixvafen.zsedu.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ixvafen.zsedu.R;
import com.ixvafen.zsedu.presenter.ListPresenter;

import java.util.List;

public abstract class SwipeRefreshActivity<P extends ListPresenter, A extends BaseAdapter, M> extends RecycleViewActivity<P, A, M> {

    public SwipeRefreshLayout mSwipeRefreshWidget;
    /**
     * Current page, counted from 1.
     */
    public int page = 1;
    /**
     * Rows requested per page.
     */
    public int count = 20;
    // whether the list pages at all (its adapter shows the load-more footer at first)
    private boolean paged;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Must run after super.initAllMembersView, which creates the adapter.
        paged = adapter.isShowFooter();

        mSwipeRefreshWidget = ((SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget));
        // The refresh widget is optional. Without it there is no pull-to-refresh, and the progress
        // hooks do nothing.
        if (mSwipeRefreshWidget != null) {
            mSwipeRefreshWidget.setColorSchemeResources(R.color.refresh_progress_3, R.color.refresh_progress_2,
                    R.color.refresh_progress_1);
            mSwipeRefreshWidget.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    SwipeRefreshActivity.this.requestDataRefresh();
                }
            });
        }
        // The scroll listener needs findLastVisibleItemPosition, which only LinearLayoutManager
        // and its subclasses provide.
        if (layoutManager instanceof LinearLayoutManager) {
            recyclerView.addOnScrollListener(mOnScrollListener);
        }

        presenter.getList(rootView, page, count);
    }

    public void requestDataRefresh() {
        page = 1;
        presenter.getList(rootView, page, count);
    }

    @Override
    public void loadData() {
        // The page is advanced before the request, so the request asks for the next page.
        page++;
        presenter.getList(rootView, page, count);
    }

    @Override
    public void addNews(List<M> list, int total) {
        // Uses the activity's page counter; the second argument here is the total row count, not a
        // page.
        adapter.addDatas(list, page);
        // footer (load more) while rows remain: hidden when all are loaded, shown again after a refresh
        adapter.setShowFooter(paged && adapter.mData.size() < total);
    }

    @Override
    public void showProgress() {
        if (mSwipeRefreshWidget != null)
            mSwipeRefreshWidget.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        if (mSwipeRefreshWidget != null)
            mSwipeRefreshWidget.setRefreshing(false);
    }

    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        // Updated on every scroll and read once scrolling stops.
        private int lastVisibleItem;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (layoutManager instanceof LinearLayoutManager) {
                lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Loads more only when scrolling has stopped with the last adapter position visible.
            // For example, with 21 items, a last visible index of 20 triggers a load. The footer
            // check stops loading once every row is in, and always stops it for lists that do not
            // page.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount() && adapter.isShowFooter()) {
                SwipeRefreshActivity.this.loadData();
            }
        }
    };
}
