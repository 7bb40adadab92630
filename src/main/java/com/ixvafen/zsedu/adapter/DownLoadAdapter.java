/*
 * Adapter for VideoBean rows without a footer, drawn with the shared ui_item_zixun layout. Each
 * row shows the title and a thumbnail from a local file path. A select marker appears only while
 * edit mode is on, showing the chosen or not-chosen image from the bean's isSelect flag. Clicks go
 * to the shared item listener.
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
import com.ixvafen.zsedu.beans.VideoBean;
import com.ixvafen.zsedu.utils.TextUtil;

import java.io.File;

public class DownLoadAdapter extends BaseAdapter<DownLoadAdapter.DownLoadHolder, VideoBean> {

    /**
     * Edit mode flag. setEdit only changes the field, so rows show the new state only when they
     * are rebound.
     */
    private boolean isEdit;

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }


    public DownLoadAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public DownLoadHolder createVH(View view) {
        return new DownLoadHolder(view);
    }

    @Override
    public void onBindViewHolder(DownLoadHolder holder, final int position) {
        if (holder.getItemViewType() == 1) {
            final VideoBean bean = mData.get(position);

            if (bean == null)
                return;

            // Visibility follows edit mode, while the marker image below is set from isSelect
            // either way, so it is already correct when edit mode turns on.
            if (isEdit) {
                holder.iv_select.setVisibility(View.VISIBLE);
            } else {
                holder.iv_select.setVisibility(View.GONE);
            }

            if (bean.isSelect) {
                holder.iv_select.setImageResource(R.mipmap.yixuanze);
            } else {
                holder.iv_select.setImageResource(R.mipmap.weixuanze);
            }

            // The content line is always hidden here; only the title is filled.
            holder.tv_content.setVisibility(View.GONE);
            TextUtil.setText(holder.tv_title, bean.title);
            // The local thumbnail is loaded only when the path is set and the file exists.
            // Otherwise iv_image shows the placeholder, not its last binding's image.
            Glide.clear(holder.iv_image);
            holder.iv_image.setImageResource(R.mipmap.one_tupian2);
            if (bean.imagepath != null) {
                File file = new File(bean.imagepath);
                if (file.exists())
                    Glide.with(context).load(file).placeholder(R.mipmap.one_tupian2).crossFade().into(holder.iv_image);
            }
        }
    }

    /**
     * Same row layout as HistoryAdapter.
     */
    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_zixun;
    }

    /**
     * Holds one row's views and forwards whole-row clicks.
     */
    public class DownLoadHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Nullable
        @Bind(R.id.iv_select)
        ImageView iv_select;
        @Nullable
        @Bind(R.id.tv_title)
        TextView tv_title;
        @Nullable
        @Bind(R.id.tv_content)
        TextView tv_content;
        @Nullable
        @Bind(R.id.tv_time)
        TextView tv_time;
        @Nullable
        @Bind(R.id.iv_image)
        ImageView iv_image;

        public DownLoadHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position may be RecyclerView.NO_POSITION (-1) during removal and is passed on
            // unchanged.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

}
