/*
 * Adapter for HistoryBean rows without a footer, using the same row layout as DownLoadAdapter.
 * Each row shows the title and a thumbnail loaded through Glide from the path TextUtil builds from
 * imgpath. An edit mode shows a select marker whose image follows the bean's isSelect flag. Clicks
 * go to the shared item listener.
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
import com.ixvafen.zsedu.beans.HistoryBean;
import com.ixvafen.zsedu.utils.TextUtil;

public class HistoryAdapter extends BaseAdapter<HistoryAdapter.HistoryHolder, HistoryBean> {

    /**
     * Edit mode flag. setEdit only stores the value, so rows change only after they are rebound.
     */
    private boolean isEdit;

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }


    public HistoryAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public HistoryHolder createVH(View view) {
        return new HistoryHolder(view);
    }

    @Override
    public void onBindViewHolder(HistoryHolder holder, final int position) {
        if (holder.getItemViewType() == 1) {
            final HistoryBean bean = mData.get(position);

            if (bean == null)
                return;

            // Marker visibility follows edit mode; its image is set from isSelect in both modes so
            // it is ready when editing starts.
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

            // The content line is always hidden in this list.
            holder.tv_content.setVisibility(View.GONE);
            TextUtil.setText(holder.tv_title, bean.title);

            // The image is requested on every bind through TextUtil.getImagePath, with the
            // placeholder shown until the load completes.
            Glide.with(context).load(TextUtil.getImagePath(bean.imgpath)).placeholder(R.mipmap.one_tupian2).crossFade().into(holder.iv_image);
        }
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_zixun;
    }


    /**
     * Holds one row's views and forwards clicks on the whole row.
     */
    public class HistoryHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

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

        public HistoryHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is being
            // removed and reaches the listener unchanged.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

}
