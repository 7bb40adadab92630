/*
 * Lists VideoBean entries under a header view, showing each video's title and its upload time. The
 * constructor passes the header to BaseAdapter and turns the footer off. createVH wraps each
 * ui_item_video_jie view in a VideoDegitalHolder, whose whole-row taps go to the adapter's
 * item-click listener.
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
import com.ixvafen.zsedu.beans.VideoBean;
import com.ixvafen.zsedu.utils.TextUtil;

public class VideoDegitalAdapter extends BaseAdapter<VideoDegitalAdapter.VideoDegitalHolder, VideoBean> {

    public VideoDegitalAdapter(Context context, View headerView) {
        super(context, headerView);
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_video_jie;
    }

    @Override
    public VideoDegitalHolder createVH(View view) {
        return new VideoDegitalHolder(view);
    }

    public class VideoDegitalHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Nullable
        @Bind(R.id.tv_title)
        TextView tv_title;
        @Nullable
        @Bind(R.id.tv_time)
        TextView tv_time;

        public VideoDegitalHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (null != mOnItemClickListener) {
                // The position passed on is the adapter position, which counts the header row, so
                // it is one more than the mData index the bind code reads for the same row.
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    @Override
    public void onBindViewHolder(VideoDegitalHolder holder, int position) {
        if (holder.getItemViewType() == 1) {
            // position 0 is taken by the header view
            final VideoBean nb = mData.get(position - 1);
            if (nb == null) {
                return;
            }
            TextUtil.setText(holder.tv_title, nb.title);
            // The time is shown as addtime behind a fixed label, with no formatting of the value
            // itself.
            TextUtil.setText(holder.tv_time, "上传时间：" + nb.addtime);
        }
    }
}
