/*
 * Adapter for HomeBean rows in the ui_item_home layout with the footer turned off. Each row holds
 * a name text and a more icon, and row clicks are passed to the shared item listener with the
 * adapter position.
 */
package com.ixvafen.zsedu.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvafen.zsedu.R;
import com.ixvafen.zsedu.base.BaseAdapter;
import com.ixvafen.zsedu.beans.HomeBean;

public class HomeAdapter extends BaseAdapter<HomeAdapter.HomeHolder, HomeBean> {

    public HomeAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public HomeHolder createVH(View view) {
        return new HomeHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeHolder holder, final int position) {
        // Only view type 1 rows read a bean from mData, and a null entry returns early.
        if (holder.getItemViewType() == 1) {
            final HomeBean bean = mData.get(position);

            if (bean == null)
                return;
        }
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_home;
    }


    /**
     * Holds one row's name and more-icon views and forwards clicks on the whole row.
     */
    public class HomeHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Nullable
        @Bind(R.id.tv_name)
        TextView tv_name;
        @Nullable
        @Bind(R.id.iv_more)
        ImageView iv_more;

        public HomeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position may be RecyclerView.NO_POSITION (-1) while the row is removed, and it
            // is passed on as it is.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

}
