/*
 * Shows TypeBean items in the same ui_item_class layout that JieAdapter uses, and SelectAdapter
 * uses it as the nested list inside each expandable row. Each row shows the bean's name and hides
 * the iv_more arrow. A bean whose isSelect is true is marked by showing iv_banci and using the
 * theme colour. Taps go through the holder to BaseAdapter's item click listener with the row's
 * adapter position.
 */
package com.ixvafen.zsedu.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvafen.zsedu.R;
import com.ixvafen.zsedu.base.BaseAdapter;
import com.ixvafen.zsedu.beans.TypeBean;
import com.ixvafen.zsedu.utils.TextUtil;

public class SelectTwoAdapter extends BaseAdapter<SelectTwoAdapter.SelectTwoHolder, TypeBean> {

    public SelectTwoAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_class;
    }

    @Override
    public SelectTwoHolder createVH(View view) {
        return new SelectTwoHolder(view);
    }

    @Override
    public void onBindViewHolder(SelectTwoHolder holder, int position) {
        if (holder.getItemViewType() == 1) {
            final TypeBean nb = mData.get(position);
            if (nb == null) {
                return;
            }
            // iv_more is hidden on every bind, so child rows never show the arrow.
            holder.iv_more.setVisibility(View.GONE);
            TextUtil.setText(holder.tv_banci, nb.name);
            // Both branches set visibility and colour, so a recycled holder never keeps the
            // marking of a bean it showed before. Nothing in this adapter changes isSelect, so the
            // marking follows whatever the caller put on the bean.
            if (nb.isSelect) {
                holder.iv_banci.setVisibility(View.VISIBLE);
                holder.tv_banci.setTextColor(context.getResources().getColor(R.color.theme_color));
            } else {
                holder.iv_banci.setVisibility(View.GONE);
                holder.tv_banci.setTextColor(context.getResources().getColor(R.color.theme_blacker));
            }
        }
    }

    public class SelectTwoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Nullable
        @Bind(R.id.ll_banci)
        LinearLayout ll_banci;
        @Nullable
        @Bind(R.id.tv_banci)
        TextView tv_banci;
        @Nullable
        @Bind(R.id.iv_banci)
        ImageView iv_banci;
        @Nullable
        @Bind(R.id.iv_more)
        ImageView iv_more;


        public SelectTwoHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}
