/*
 * Shows MessageBean items as ui_item_message rows, each putting the bean's title and content into
 * two TextViews through TextUtil.setText. Views are bound when the holder is built. A tap on a row
 * sends the row view and its adapter position to the item click listener kept by BaseAdapter, if
 * one is set.
 */
package com.ixvafen.zsedu.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvafen.zsedu.R;
import com.ixvafen.zsedu.base.BaseAdapter;
import com.ixvafen.zsedu.beans.MessageBean;
import com.ixvafen.zsedu.utils.TextUtil;

public class MessageAdapter extends BaseAdapter<MessageAdapter.MessageHolder, MessageBean> {

    public MessageAdapter(Context context) {
        super(context);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_message;
    }

    @Override
    public MessageHolder createVH(View view) {
        return new MessageHolder(view);
    }

    @Override
    public void onBindViewHolder(MessageHolder holder, int position) {
        // Only view type 1 rows are filled; a null entry in mData returns early and leaves the
        // row's old text in place.
        if (holder.getItemViewType() == 1) {
            final MessageBean nb = mData.get(position);
            if (nb == null) {
                return;
            }
            TextUtil.setText(holder.tv_title, nb.title);
            TextUtil.setText(holder.tv_content, nb.content);
        }
    }

    public class MessageHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Nullable
        @Bind(R.id.tv_title)
        TextView tv_title;
        @Nullable
        @Bind(R.id.tv_content)
        TextView tv_content;


        public MessageHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position may be -1 when the row is no longer in the adapter by the time the tap
            // is handled.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}
