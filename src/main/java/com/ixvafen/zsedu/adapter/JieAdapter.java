/*
 * Shows a list of JieBean items in a RecyclerView, one ui_item_class row each, with the row's text
 * taken from the bean's name. ButterKnife binds each row's views when its holder is built. A tap
 * anywhere on the row goes, with its adapter position, to the item click listener held by
 * BaseAdapter.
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
import com.ixvafen.zsedu.beans.JieBean;
import com.ixvafen.zsedu.utils.TextUtil;

public class JieAdapter extends BaseAdapter<JieAdapter.JieHolder, JieBean> {

    public JieAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_class;
    }

    @Override
    public JieHolder createVH(View view) {
        return new JieHolder(view);
    }

    @Override
    public void onBindViewHolder(JieHolder holder, int position) {
        // Only view type 1 is filled from mData; a null bean returns early and leaves the row as
        // it was.
        if (holder.getItemViewType() == 1) {
            final JieBean nb = mData.get(position);
            if (nb == null) {
                return;
            }
            TextUtil.setText(holder.tv_banci, nb.name);
        }
    }

    public class JieHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Nullable
        @Bind(R.id.iv_banci)
        ImageView iv_banci;
        @Nullable
        @Bind(R.id.tv_banci)
        TextView tv_banci;
        @Nullable
        @Bind(R.id.iv_more)
        ImageView iv_more;


        public JieHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition gives RecyclerView.NO_POSITION (-1) if the item was removed
            // before the tap is handled.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}
