/*
 * Shows a list of TypeBean categories, one row per bean, and sends a tap on a row to either
 * BanCiActivity or TypesActivity. The constructor turns the footer off, and createVH wraps each
 * inflated ui_item_class view in a TypeHolder. onBindViewHolder fills the holder from mData at the
 * same position, with no offset. There are two click paths: a tap on the whole item view goes
 * through the holder to the adapter's item-click listener, while a tap on ll_banci starts an
 * activity directly.
 */
package com.ixvafen.zsedu.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvafen.zsedu.R;
import com.ixvafen.zsedu.activity.BanCiActivity;
import com.ixvafen.zsedu.activity.TypesActivity;
import com.ixvafen.zsedu.base.BaseAdapter;
import com.ixvafen.zsedu.beans.TypeBean;
import com.ixvafen.zsedu.utils.TextUtil;

public class TypeAdapter extends BaseAdapter<TypeAdapter.TypeHolder, TypeBean> {

    public TypeAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_class;
    }

    @Override
    public TypeHolder createVH(View view) {
        return new TypeHolder(view);
    }

    /**
     * Holds the row's views, which stay null when the layout lacks their id, and forwards
     * whole-row taps with the holder's current adapter position.
     */
    public class TypeHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Nullable
        @Bind(R.id.ll_banci)
        LinearLayout ll_banci;
        @Nullable
        @Bind(R.id.tv_banci)
        TextView tv_banci;
        @Nullable
        @Bind(R.id.iv_banci)
        ImageView iv_banci;
        @Nullable
        @Bind(R.id.iv_more)
        ImageView iv_more;

        public TypeHolder(View itemView) {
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
    public void onBindViewHolder(TypeHolder holder, int position) {
        // Only items of view type 1 are filled; holders of any other type are left as they are.
        if (holder.getItemViewType() == 1) {
            final TypeBean nb = mData.get(position);
            if (nb == null) {
                return;
            }
            TextUtil.setText(holder.tv_banci, nb.name);
            // The iv_more arrow shows only when the bean has at least one child in son; a null or
            // empty list hides it with GONE, so it takes no space.
            if (nb.son != null && nb.son.size() > 0) {
                holder.iv_more.setVisibility(View.VISIBLE);
            } else {
                holder.iv_more.setVisibility(View.GONE);
            }
            // A have value of 1 marks the row with the theme colour and the iv_banci icon, and any
            // other value resets both. Setting both branches matters because a recycled holder
            // keeps the previous row's colour and visibility.
            if (nb.have == 1) {
                holder.tv_banci.setTextColor(context.getResources().getColor(R.color.theme_color));
                holder.iv_banci.setVisibility(View.VISIBLE);
            } else {
                holder.tv_banci.setTextColor(context.getResources().getColor(R.color.theme_blacker));
                holder.iv_banci.setVisibility(View.GONE);
            }
            // A new listener is set on every bind and captures nb, so it acts on the bean this
            // holder shows now, not on one it showed before.
            holder.ll_banci.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The target is chosen in order: prepose 1 goes straight to BanCiActivity with
                    // the assortId. Otherwise a non-empty son opens TypesActivity with the child
                    // list, and a null or empty son falls back to BanCiActivity. For example,
                    // prepose 0 with three children opens TypesActivity.
                    if (nb.prepose == 1) {
                        context.startActivity(new Intent(context, BanCiActivity.class)
                                .putExtra("title", nb.name)
                                .putExtra("assortId", nb.assortId));
                    } else {
                        if (nb.son != null && nb.son.size() > 0) {
                            context.startActivity(new Intent(context, TypesActivity.class)
                                    .putExtra("title", nb.name)
                                    .putExtra("son", nb.son));
                        } else {
                            context.startActivity(new Intent(context, BanCiActivity.class)
                                    .putExtra("title", nb.name)
                                    .putExtra("assortId", nb.assortId));
                        }
                    }
                }
            });
        }
    }
}
