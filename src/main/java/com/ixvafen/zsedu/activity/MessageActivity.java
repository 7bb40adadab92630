/*
 * Lists messages on a swipe-refresh screen: MessagePresenter supplies MessageBean items,
 * MessageAdapter shows them in a vertical list, and tapping one opens WebUrlActivity for that
 * message. The base class runs loading and calls onItemClick, and this class only supplies the
 * title, layout manager, adapter and presenter.
 */
package com.ixvafen.zsedu.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.zsedu.R;
import com.ixvafen.zsedu.adapter.MessageAdapter;
import com.ixvafen.zsedu.base.SwipeRefreshActivity;
import com.ixvafen.zsedu.beans.MessageBean;
import com.ixvafen.zsedu.presenter.MessagePresenter;

public class MessageActivity extends SwipeRefreshActivity<MessagePresenter, MessageAdapter, MessageBean> {

    @Override
    protected String provideTitle() {
        return "消息";
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected MessageAdapter provideAdapter() {
        return new MessageAdapter(getContext());
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public MessagePresenter createPresenter() {
        return new MessagePresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
    }

    /**
     * Sends the item's title, its noticeId as a string in "path" (noticeId 12 becomes "12") and
     * type 4 to WebUrlActivity. position indexes adapter.mData directly, so it must lie within the
     * adapter's current data.
     */
    @Override
    public void onItemClick(View view, int position) {
        startActivity(new Intent(getContext(), WebUrlActivity.class)
                .putExtra("title", adapter.mData.get(position).title)
                .putExtra("path",adapter.mData.get(position).noticeId+"")
                .putExtra("type",4));
    }
}
