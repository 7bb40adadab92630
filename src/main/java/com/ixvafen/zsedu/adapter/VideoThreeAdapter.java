/*
 * Shows SonBean entries as rows of a name and a logo image; VideoTwoAdapter uses it as the
 * horizontal child strip inside each of its rows. createVH wraps each ui_item_videotwo view in a
 * VideoThreeHolder. A tap on a row reaches the item-click listener with the holder's adapter
 * position, which matches the mData index because binding reads mData at that same position.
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
import com.ixvafen.zsedu.beans.SonBean;
import com.ixvafen.zsedu.utils.GlideRound;
import com.ixvafen.zsedu.utils.TextUtil;

public class VideoThreeAdapter extends BaseAdapter<VideoThreeAdapter.VideoThreeHolder, SonBean> {

    /**
     * Unlike the other adapters here, this constructor leaves the footer setting as BaseAdapter
     * sets it, and VideoTwoAdapter turns the footer off after creating one.
     */
    public VideoThreeAdapter(Context context) {
        super(context);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_videotwo;
    }

    @Override
    public VideoThreeHolder createVH(View view) {
        return new VideoThreeHolder(view);
    }

    public class VideoThreeHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Nullable
        @Bind(R.id.tv_title)
        TextView tv_title;
        @Nullable
        @Bind(R.id.iv_image)
        ImageView iv_image;

        public VideoThreeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (null != mOnItemClickListener) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    @Override
    public void onBindViewHolder(VideoThreeHolder holder, int position) {
        if (holder.getItemViewType() == 1) {
            // The index equals the position directly, since no header offset is applied in this
            // adapter.
            final SonBean nb = mData.get(position);
            if (nb == null) {
                return;
            }
            TextUtil.setText(holder.tv_title, nb.name);
            // The logo is fitted inside the view and shows the one_tupian2 placeholder until it
            // loads. It then cross-fades in, with rounded corners from GlideRound given a value of
            // 4.
            Glide.with(context).load(nb.logo).fitCenter()
                    .placeholder(R.mipmap.one_tupian2).crossFade()
                    .transform(new GlideRound(context, 4))
                    .into(holder.iv_image);
        }
    }
}
