/*
 * Course list. It copies classId, type and the men, zhang and jie names from the intent into
 * KeChengListPresenter and its own fields, shows the path as a label, and lists KeChengBean items
 * with pull-to-refresh. The ll_type row opens SelectActivity, the search icon opens
 * SearchActivity, and tapping a course opens VideoDegitalActivity for it.
 */
package com.ixvafen.zsedu.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.zsedu.R;
import com.ixvafen.zsedu.adapter.KeChengListAdapter;
import com.ixvafen.zsedu.base.SwipeRefreshActivity;
import com.ixvafen.zsedu.beans.KeChengBean;
import com.ixvafen.zsedu.presenter.KeChengListPresenter;
import com.ixvafen.zsedu.utils.StringUtil;
import com.ixvafen.zsedu.utils.TextUtil;

public class KeChengListActivity extends
        SwipeRefreshActivity<KeChengListPresenter, KeChengListAdapter, KeChengBean> {
    @Bind(R.id.ll_type)
    LinearLayout ll_type;
    @Bind(R.id.tv_type)
    TextView tv_type;
    @Bind(R.id.iv_type)
    ImageView iv_type;

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }
    public String jie;
    @Override
    protected KeChengListAdapter provideAdapter() {
        // Missing extras default to classId 0 and type 1; JieActivity passes type 2. Missing
        // strings become null.
        presenter.setClassId(getIntent().getIntExtra("classId", 0));
        presenter.setType(getIntent().getIntExtra("type", 1));
        men=getIntent().getStringExtra("men");
        zhang=getIntent().getStringExtra("zhang");
        jie=getIntent().getStringExtra("jie");
        return new KeChengListAdapter(getContext());
    }

    @Override
    protected String provideTitle() {
        return "课程列表";
    }

    @Override
    public KeChengListPresenter createPresenter() {
        return new KeChengListPresenter();
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_kechenglist;
    }
    public String men;
    public String zhang;
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // iv_col and tv_edit are inherited toolbar views. Here iv_col is shown with a search icon.
        iv_col.setVisibility(View.VISIBLE);
        iv_col.setImageResource(R.mipmap.sousuohei);
        tv_edit.setTextColor(getResources().getColor(R.color.theme_color));
        // The label joins the names with dashes. For example, men "A" and zhang "B" give "A-B"
        // when jie is empty, and "A-B-C" when jie is "C".
        if (StringUtil.isEmpty(jie)){
            TextUtil.setText(tv_type,men+"-"+zhang);
        }else {
            TextUtil.setText(tv_type,men+"-"+zhang+"-"+jie);
        }
    }

    @OnClick({R.id.ll_type, R.id.iv_col})
    protected void message(View v) {
        switch (v.getId()) {
            case R.id.ll_type:
                // Sends the presenter's current classId, and zhang under the key "men" that SelectActivity reads.
                startActivity(new Intent(this, SelectActivity.class)
                        .putExtra("classId",presenter.getClassId())
                        .putExtra("men",zhang));
                break;
            // No extras are attached for the search screen.
            case R.id.iv_col:startActivity(SearchActivity.class);
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Same hand-off as the history list: videoId and imgpath of the tapped row, indexed
        // straight into adapter.mData.
        startActivity(new Intent(getContext(), VideoDegitalActivity.class)
                .putExtra("videoId",adapter.mData.get(position).videoId)
                .putExtra("imageUrl",adapter.mData.get(position).imgpath));
    }
}
