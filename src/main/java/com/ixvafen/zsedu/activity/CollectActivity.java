/*
 * Shows the user's saved items as a vertical list of HistoryBean rows and lets several be selected
 * and deleted at once. The toolbar button toggles the adapter's edit mode, which shows the
 * ll_setting bar and changes what a row tap does. In edit mode a tap flips the row's isSelect
 * flag. Otherwise it opens VideoDegitalActivity with that row's videoId and image path. Deletion
 * gathers the selected collectIds into one comma-separated string for CollectPresenter.delcollect.
 */
package com.ixvafen.zsedu.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.zsedu.R;
import com.ixvafen.zsedu.adapter.HistoryAdapter;
import com.ixvafen.zsedu.base.SwipeRefreshActivity;
import com.ixvafen.zsedu.beans.HistoryBean;
import com.ixvafen.zsedu.presenter.CollectPresenter;
import com.ixvafen.zsedu.utils.TextUtil;
import com.ixvafen.zsedu.utils.ToolsUtils;

public class CollectActivity extends SwipeRefreshActivity<CollectPresenter,HistoryAdapter,HistoryBean> {

    @Bind(R.id.ll_setting)
    LinearLayout ll_setting;
    @Bind(R.id.tv_all)
    TextView tv_all;
    @Bind(R.id.tv_del)
    TextView tv_del;
    public boolean isEdit;

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected HistoryAdapter provideAdapter() {
        return new HistoryAdapter(getContext());
    }

    @Override
    public CollectPresenter createPresenter() {
        return new CollectPresenter();
    }

    @Override
    protected String provideTitle() {
        return "我的收藏";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_collect;
    }

    @Override
    protected String provideButton() {
        return "编辑";
    }


    @OnClick({R.id.tv_all,R.id.tv_edit,R.id.tv_del})
    protected void message(View view){
        switch (view.getId()){
            case R.id.tv_all:
                // Select-all only sets flags to true; nothing in this screen clears them except
                // tapping rows one by one.
                for (int i = 0; i < adapter.mData.size(); i++) {
                    adapter.mData.get(i).isSelect=true;
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_edit:
                // Edit mode is toggled first, so the branch below reads the new state when
                // choosing the label and bar visibility.
                adapter.setEdit(!adapter.isEdit());
                if(adapter.isEdit()){
                    TextUtil.setText(tv_edit,"取消");
                    ll_setting.setVisibility(View.VISIBLE);
                }else {
                    TextUtil.setText(tv_edit,"确定");
                    ll_setting.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_del:
                StringBuilder sb=new StringBuilder();
                for (int i = 0; i < adapter.mData.size(); i++) {
                    if(adapter.mData.get(i).isSelect){
                        // Each id is prefixed with a comma and the leading one is stripped below;
                        // ids 7 and 9 build ",7,9" and send "7,9".
                        sb.append(","+adapter.mData.get(i).collectId);//收藏id
                    }
                }
                // With nothing selected the builder stays empty, so the request is skipped and a
                // toast asks for at least one item.
                if(sb.length()>1){
                    presenter.delcollect(rootView, sb.toString().substring(1));

                }else {
                    ToolsUtils.toast(getContext(),"至少选择一个收藏删除");
                }

                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        if(adapter.isEdit()){
            // The whole list is redrawn after flipping one row's selection.
            adapter.mData.get(position).isSelect = !adapter.mData.get(position).isSelect;
            adapter.notifyDataSetChanged();
        }else {
            startActivity(new Intent(getContext(), VideoDegitalActivity.class)
                    .putExtra("videoId",adapter.mData.get(position).videoId)
                    .putExtra("imageUrl",adapter.mData.get(position).imgpath));
        }
    }
}
