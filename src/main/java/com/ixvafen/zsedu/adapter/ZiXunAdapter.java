/*
 * Shows ZiXunBean items as rows with a title, HTML-formatted content and a logo image, reading
 * mData at the bound position with no header offset. createVH wraps each ui_item_zixun view in a
 * ZiXunHolder, whose whole-row taps go to the adapter's item-click listener with the adapter
 * position.
 */
package com.ixvafen.zsedu.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixvafen.zsedu.R;
import com.ixvafen.zsedu.base.BaseAdapter;
import com.ixvafen.zsedu.beans.ZiXunBean;
import com.ixvafen.zsedu.utils.TextUtil;

public class ZiXunAdapter extends BaseAdapter<ZiXunAdapter.ZiXunHolder, ZiXunBean> {

    public ZiXunAdapter(Context context) {
        super(context);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_zixun;
    }

    @Override
    public ZiXunHolder createVH(View view) {
        return new ZiXunHolder(view);
    }

    public class ZiXunHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Nullable
        @Bind(R.id.tv_title)
        TextView tv_title;
        @Nullable
        @Bind(R.id.tv_content)
        TextView tv_content;
        @Nullable
        @Bind(R.id.iv_image)
        ImageView iv_image;

        public ZiXunHolder(View itemView) {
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
    public void onBindViewHolder(ZiXunHolder holder, int position) {
        if (holder.getItemViewType() == 1) {
            final ZiXunBean nb = mData.get(position);
            if (nb == null) {
                return;
            }
            TextUtil.setText(holder.tv_title, nb.title);
            // The content is parsed as HTML, so its markup is rendered as styled text rather than
            // shown as raw tags.
            holder.tv_content.setText(Html.fromHtml(nb.content));
            // The logo path goes through TextUtil.getImagePath before loading. The image is then
            // cropped to fill the view, shows one_tupian2 until it is ready, and cross-fades in.
            Glide.with(context).load(TextUtil.getImagePath(nb.logo)).centerCrop()
                    .placeholder(R.mipmap.one_tupian2).crossFade().into(holder.iv_image);
        }
    }
}
