/*
 * Shows a list of ZiXuOneBean items as rows that alternate between a left-hand block and a
 * right-hand block. The adapter supplies the row layout and the holder to its base adapter, and
 * reads the inherited mData list and mOnItemClickListener. onBindViewHolder fills only rows of
 * view type 1. It picks the block from the parity of the position, fills it with the bean's name,
 * title and HTML intro, and colours it through ZiXunUtils. Row clicks are passed on with the
 * adapter position.
 */
package com.ixvafen.zsedu.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvafen.zsedu.R;
import com.ixvafen.zsedu.base.BaseAdapter;
import com.ixvafen.zsedu.beans.ZiXuOneBean;
import com.ixvafen.zsedu.utils.TextUtil;
import com.ixvafen.zsedu.utils.ZiXunUtils;

public class ZiXunOneAdapter extends BaseAdapter<ZiXunOneAdapter.ZiXunOneHolder, ZiXuOneBean> {

    public ZiXunOneAdapter(Context context) {
        super(context);
        // The footer is off from the start, so this list never shows a trailing load-more row.
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_zixun_one;
    }

    @Override
    public ZiXunOneHolder createVH(View itemView) {
        return new ZiXunOneHolder(itemView);
    }

    /**
     * Holds one row's views; every view is nullable because the binder looks them up as optional.
     */
    public class ZiXunOneHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Nullable
        @Bind(R.id.ll_left)
        LinearLayout ll_left;
        @Nullable
        @Bind(R.id.tv_left_class)
        TextView tv_left_class;
        @Nullable
        @Bind(R.id.tv_left_title)
        TextView tv_left_title;
        @Nullable
        @Bind(R.id.tv_left_content)
        TextView tv_left_content;
        @Nullable
        @Bind(R.id.ll_right)
        LinearLayout ll_right;
        @Nullable
        @Bind(R.id.tv_right_title)
        TextView tv_right_title;
        @Nullable
        @Bind(R.id.tv_right_class)
        TextView tv_right_class;
        @Nullable
        @Bind(R.id.tv_right_content)
        TextView tv_right_content;

        /**
         * The fields are bound before the click listener is set, and the whole row view is
         * clickable, not a single child.
         */
        public ZiXunOneHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Clicks are ignored until a listener has been set on the adapter.
            if (mOnItemClickListener != null) {
                // getAdapterPosition gives the row's position at click time, which can differ from
                // the position it had when it was bound.
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    @Override
    public void onBindViewHolder(ZiXunOneHolder holder, int position) {
        // Rows of any other view type keep their layout as inflated.
        if (holder.getItemViewType() == 1) {
            ZiXuOneBean bean = mData.get(position);
            // A null entry in mData leaves the row as it was.
            if (bean == null) {
                return;
            }
            // Position 0 uses the left block, 1 the right, 2 the left again, and so on.
            if (position % 2 == 0) {
                // Both visibilities are set on every bind because a recycled holder may still show
                // the other block from an earlier position.
                holder.ll_left.setVisibility(View.VISIBLE);
                holder.ll_right.setVisibility(View.GONE);
                ZiXunUtils.setColor(holder.tv_left_class, holder.ll_left, position);
                TextUtil.setText(holder.tv_left_class, bean.name);
                TextUtil.setText(holder.tv_left_title, bean.title);
                // The intro is parsed as HTML, so its tags are rendered as formatting rather than
                // shown as text.
                holder.tv_left_content.setText(Html.fromHtml(bean.intro));
            } else {
                holder.ll_left.setVisibility(View.GONE);
                holder.ll_right.setVisibility(View.VISIBLE);
                TextUtil.setText(holder.tv_right_class, bean.name);
                TextUtil.setText(holder.tv_right_title, bean.title);
                holder.tv_right_content.setText(Html.fromHtml(bean.intro));
                // Colouring also takes the position, so a row's colour can depend on where it sits
                // in the list.
                ZiXunUtils.setColor(holder.tv_right_class, holder.ll_right, position);
            }
        }
    }
}
