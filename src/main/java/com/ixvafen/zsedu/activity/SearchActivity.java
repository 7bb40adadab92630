/*
 * Switches between two states: a history panel (ll_hot, with tag views in wordWrapView) and the
 * swipe-refresh result list. On start, searchold fetches the user's past searches and adds one
 * clickable tag per entry while the result list stays hidden. Submitting a query from the keyboard
 * or tapping a tag sets the presenter's search term, requests page 1 with 20 items and shows the
 * list. Cancel clears the term and brings the history back. Tapping a result opens
 * VideoDegitalActivity for that video.
 */
package com.ixvafen.zsedu.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.zsedu.R;
import com.ixvafen.zsedu.adapter.HistoryAdapter;
import com.ixvafen.zsedu.base.SwipeRefreshActivity;
import com.ixvafen.zsedu.beans.HistoryBean;
import com.ixvafen.zsedu.network.HttpUtils;
import com.ixvafen.zsedu.network.SubscriberRes;
import com.ixvafen.zsedu.presenter.SearchPresenter;
import com.ixvafen.zsedu.utils.StringUtil;
import com.ixvafen.zsedu.utils.ToolsUtils;
import com.ixvafen.zsedu.utils.UserUtil;
import com.ixvafen.zsedu.widget.WordWrapView;

import java.util.ArrayList;
import java.util.HashMap;

public class SearchActivity extends SwipeRefreshActivity<SearchPresenter, HistoryAdapter, HistoryBean> {
    @Bind(R.id.ll_hot)        LinearLayout ll_hot;
    @Bind(R.id.wordWrapView)  WordWrapView wordWrapView;
    @Bind(R.id.et_search)     EditText et_search;
    @Bind(R.id.tv_cancel)     TextView tv_cancel;
    @Override
    protected String provideTitle() {
        return "搜索";
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected HistoryAdapter provideAdapter() {
        return new HistoryAdapter(getContext());
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The request is asynchronous, so tags appear when the response arrives, after the
        // visibility changes below.
        searchold(rootView);
        mSwipeRefreshWidget.setVisibility(View.GONE);
        ll_hot.setVisibility(View.VISIBLE);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled, and returning false in every case leaves the
                // editor's default handling in place.
                if(actionId== EditorInfo.IME_ACTION_SEARCH){
                    String content=et_search.getText().toString();
                    // When StringUtil.isEmpty reports the text empty, a toast is shown and no
                    // request is made. The text is not trimmed before the check or the search.
                    if(StringUtil.isEmpty(content)) {
                        ToolsUtils.toast(getContext(),"请输入搜索内容");
                    }else {
                        InputMethodManager imm = (InputMethodManager) et_search.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(SearchActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        presenter.setSearch(content);
                        // Requests page 1 with 20 items, the same request a history tag makes.
                        presenter.getList(rootView,1,20);
                        ll_hot.setVisibility(View.GONE);
                        mSwipeRefreshWidget.setVisibility(View.VISIBLE);
                    }
                }
                return false;
            }
        });
    }

    @OnClick(value = {R.id.tv_cancel,})
    protected void message(View v) {
        switch (v.getId()){
            case R.id.tv_cancel:
                // Only the presenter's term and the panel visibility change here, and the text in
                // et_search is left as typed.
                presenter.setSearch("");
                ll_hot.setVisibility(View.VISIBLE);
                mSwipeRefreshWidget.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Passes the clicked item's videoId and imgpath as the extras "videoId" and "imageUrl".
        startActivity(new Intent(getContext(),VideoDegitalActivity.class).putExtra("videoId",adapter.mData.get(position).videoId).putExtra("imageUrl",adapter.mData.get(position).imgpath));
    }
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_search;
    }
    public void searchold(View view) {
        HashMap<String, Object> map = new HashMap<>();
        // UserUtil.getUser() must return a user here, because its memberId keys the history
        // request.
        map.put("memberId", UserUtil.getUser().memberId);
        HttpUtils.searchold(new SubscriberRes<ArrayList<HistoryBean>>(view) {
            @Override
            public void onSuccess(ArrayList<HistoryBean> beanArrayList) {
                hideProgress();
                // Each entry becomes a 14sp TextView tag. wordWrapView is not cleared first, so
                // tags accumulate across calls.
                for (HistoryBean bean:beanArrayList){
                    TextView textView = new TextView(SearchActivity.this);
                    textView.setTextSize(14);
                    textView.setTextColor(getResources().getColor(R.color.theme_blacker));
                    textView.setBackgroundResource(R.drawable.radius_solid_line_white);
                    textView.setText(bean.name);
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // bean is effectively final in the enhanced for loop, so each listener
                            // captures its own entry's name.
                            presenter.setSearch(bean.name);
                            presenter.getList(rootView,1,20);
                            ll_hot.setVisibility(View.GONE);
                            mSwipeRefreshWidget.setVisibility(View.VISIBLE);
                        }
                    });
                    wordWrapView.addView(textView);
                }
            }

            @Override
            public void completeDialog() {
                hideProgress();
            }
        }, HttpUtils.getMap(map));
    }
}
