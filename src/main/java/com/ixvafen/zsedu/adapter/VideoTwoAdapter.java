/*
 * Lists ContentBean groups under a header view; each row shows the group name, a horizontal strip
 * of its son entries and a more control. Every bound row gets a new VideoThreeAdapter for the
 * strip, fed with the group's children, so taps inside the strip are handled here with the index
 * of the tapped child. A child of type 1 opens KeChengListActivity, any other type opens
 * JieActivity, and ll_more opens SelectActivity for the whole group.
 */
package com.ixvafen.zsedu.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvafen.zsedu.R;
import com.ixvafen.zsedu.activity.JieActivity;
import com.ixvafen.zsedu.activity.KeChengListActivity;
import com.ixvafen.zsedu.activity.SelectActivity;
import com.ixvafen.zsedu.base.BaseAdapter;
import com.ixvafen.zsedu.beans.ContentBean;
import com.ixvafen.zsedu.utils.TextUtil;

public class VideoTwoAdapter extends BaseAdapter<VideoTwoAdapter.VideoTwoHolder, ContentBean> {

    public VideoTwoAdapter(Context context, View headerView) {
        super(context, headerView);
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_video;
    }

    @Override
    public VideoTwoHolder createVH(View view) {
        return new VideoTwoHolder(view);
    }

    public class VideoTwoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Nullable
        @Bind(R.id.tv_name)
        TextView tv_name;
        @Nullable
        @Bind(R.id.ll_more)
        LinearLayout ll_more;
        @Nullable
        @Bind(R.id.recycle_view_video)
        RecyclerView recycle_view_video;

        public VideoTwoHolder(View itemView) {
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
    public void onBindViewHolder(VideoTwoHolder holder, int position) {
        if (holder.getItemViewType() == 1) {
            // position 0 is taken by the header view
            final ContentBean nb = mData.get(position - 1);
            if (nb == null) {
                return;
            }
            TextUtil.setText(holder.tv_name, nb.name);
            // A new horizontal layout manager and a new inner adapter are made on every bind, so a
            // recycled holder never shows the strip of the row it held before.
            LinearLayoutManager manage = new LinearLayoutManager(context, LinearLayoutManager
                    .HORIZONTAL, false);
            holder.recycle_view_video.setLayoutManager(manage);
            VideoThreeAdapter videoThreeAdapter = new VideoThreeAdapter(context);
            videoThreeAdapter.setShowFooter(false);
            holder.recycle_view_video.setAdapter(videoThreeAdapter);
            // With a null son nothing is added, and the strip stays empty.
            if (nb.son != null) {
                videoThreeAdapter.addDatas(nb.son, 1);
            }
            // This position comes from the inner adapter, which reads its data at the same index
            // with no offset, so it maps straight onto nb.son. For example, tapping the third
            // image reads nb.son.get(2).
            videoThreeAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // For type 1, KeChengListActivity gets the group name as men, the child name
                    // as zhang, and type 1. Otherwise JieActivity gets the child name both as
                    // title and as zhang.
                    if (nb.son.get(position).type == 1) {
                        context.startActivity(new Intent(context, KeChengListActivity.class)
                                .putExtra("classId", nb.son.get(position).classId)
                                .putExtra("men", nb.name)
                                .putExtra("zhang", nb.son.get(position).name)
                                .putExtra("type", 1));
                    } else {
                        context.startActivity(new Intent(context, JieActivity.class)
                                .putExtra("classId", nb.son.get(position).classId)
                                .putExtra("title", nb.son.get(position).name)
                                .putExtra("men", nb.name)
                                .putExtra("zhang", nb.son.get(position).name));
                    }
                }
            });
            // The more control passes the group's own classId and name, not a child's, to
            // SelectActivity.
            holder.ll_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, SelectActivity.class)
                            .putExtra("classId", nb.classId)
                            .putExtra("men", nb.name));
                }
            });
        }
    }
}
