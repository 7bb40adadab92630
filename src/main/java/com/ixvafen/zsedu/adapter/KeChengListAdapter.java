/*
 * Shows KeChengBean items as ui_item_kecheng rows, each with a title and an image that Glide loads
 * from the bean's imgpath. Unlike the other adapters here, its constructor does not call
 * setShowFooter(false). A tap on a row passes the row view and its adapter position to
 * BaseAdapter's item click listener.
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

import com.bumptech.glide.Glide;
import com.ixvafen.zsedu.R;
import com.ixvafen.zsedu.base.BaseAdapter;
import com.ixvafen.zsedu.beans.KeChengBean;
import com.ixvafen.zsedu.utils.GlideRound;
import com.ixvafen.zsedu.utils.TextUtil;

public class KeChengListAdapter extends BaseAdapter<KeChengListAdapter.KeChengListHolder, KeChengBean> {

    public KeChengListAdapter(Context context) {
        super(context);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_kecheng;
    }

    @Override
    public KeChengListHolder createVH(View view) {
        return new KeChengListHolder(view);
    }

    @Override
    public void onBindViewHolder(KeChengListHolder holder, int position) {
        // Rows of any view type other than 1 are not filled here, and a null bean in mData leaves
        // the row untouched.
        if (holder.getItemViewType() == 1) {
            final KeChengBean nb = mData.get(position);
            if (nb == null) {
                return;
            }
            TextUtil.setText(holder.tv_title, nb.title);
            // The placeholder shows while the image loads. The loaded image passes through a
            // GlideRound transform built with 4 and then cross-fades in. into() replaces any
            // earlier request on this recycled ImageView.
            Glide.with(context).load(TextUtil.getImagePath(nb.imgpath)).placeholder(R.mipmap.one_tupian2).crossFade().transform(new GlideRound(context, 4)).into(holder.iv_image);

        }
    }

    public class KeChengListHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Nullable
        @Bind(R.id.tv_title)
        TextView tv_title;
        @Nullable
        @Bind(R.id.tv_num)
        TextView tv_num;
        @Nullable
        @Bind(R.id.iv_image)
        ImageView iv_image;


        public KeChengListHolder(View view) {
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
