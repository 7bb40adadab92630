/*
 * Shows TypeBean items as ui_item_selecttype rows. A bean of type 2 becomes an expandable row
 * whose son list is shown by a nested SelectTwoAdapter; a bean of any other type opens
 * KeChengListActivity directly when tapped. Each launch carries classId, type (1 or 2), the men
 * string given to the constructor, and bean names as extras.
 */
package com.ixvafen.zsedu.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvafen.zsedu.R;
import com.ixvafen.zsedu.activity.KeChengListActivity;
import com.ixvafen.zsedu.base.BaseAdapter;
import com.ixvafen.zsedu.beans.TypeBean;
import com.ixvafen.zsedu.utils.TextUtil;

public class SelectAdapter extends BaseAdapter<SelectAdapter.SelectHolder, TypeBean> {
    /**
     * Passed unchanged as the "men" extra to every KeChengListActivity launch from this adapter.
     */
    public String men;

    public SelectAdapter(Context context, String men) {
        super(context);
        this.men = men;
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_selecttype;
    }

    @Override
    public SelectHolder createVH(View view) {
        return new SelectHolder(view);
    }

    @Override
    public void onBindViewHolder(SelectHolder holder, int position) {
        if (holder.getItemViewType() == 1) {
            final TypeBean nb = mData.get(position);
            if (nb == null) {
                return;
            }
            // The arrow shows only for type 2. It is set in both branches because a recycled
            // holder carries the last bean's visibility.
            if (nb.type == 2) {
                holder.iv_more.setVisibility(View.VISIBLE);
            } else {
                holder.iv_more.setVisibility(View.GONE);
            }
            TextUtil.setText(holder.tv_title, nb.name);
            // A new layout manager and SelectTwoAdapter are made on every bind, so the nested list
            // holds only this bean's children and the nested adapter itself keeps nothing between
            // binds.
            LinearLayoutManager manager = new LinearLayoutManager(context);
            holder.recycle_view.setLayoutManager(manager);
            final SelectTwoAdapter adapter = new SelectTwoAdapter(context);
            adapter.setShowFooter(false);
            holder.recycle_view.setAdapter(adapter);
            // Children are added only for type 2 beans with a non-null son list; other rows get a
            // nested adapter with no data added.
            if (nb.type == 2) {
                if (nb.son != null) {
                    adapter.addDatas(nb.son, 1);
                }
            }
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Here position is the child's own index within nb.son and shadows the outer
                    // row position. The launch sends type 2 with the child's classId, zhang as the
                    // parent's name and jie as the child's name.
                    context.startActivity(new Intent(context, KeChengListActivity.class).putExtra("classId", nb.son.get(position).classId).putExtra("type", 2).putExtra("men", men).putExtra("zhang", nb.name).putExtra("jie", nb.son.get(position).name));

                }
            });
            // The expanded state is kept in nb.isSelect on the bean, not in the holder: each bind
            // shows it, and each tap flips it, then sets the arrow image and the nested list's
            // visibility to match.
            holder.iv_more.setImageResource(nb.isSelect ? R.mipmap.xiala : R.mipmap.xuanze);
            holder.recycle_view.setVisibility(nb.isSelect ? View.VISIBLE : View.GONE);
            holder.ll_type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A type 2 row toggles its nested list in place without a rebind. Any other
                    // type opens the list activity with its own classId and type 1, and with no
                    // jie extra.
                    if (nb.type == 2) {
                        nb.isSelect = !nb.isSelect;
                        if (nb.isSelect) {
                            holder.iv_more.setImageResource(R.mipmap.xiala);
                            holder.recycle_view.setVisibility(View.VISIBLE);
                        } else {
                            holder.iv_more.setImageResource(R.mipmap.xuanze);
                            holder.recycle_view.setVisibility(View.GONE);
                        }
                    } else {
                        context.startActivity(new Intent(context, KeChengListActivity.class).putExtra("classId", nb.classId).putExtra("type", 1).putExtra("men", men).putExtra("zhang", nb.name));

                    }

                }
            });
        }
    }

    public class SelectHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Nullable
        @Bind(R.id.ll_type)
        LinearLayout ll_type;
        @Nullable
        @Bind(R.id.tv_title)
        TextView tv_title;
        @Nullable
        @Bind(R.id.iv_more)
        ImageView iv_more;
        @Nullable
        @Bind(R.id.iv_selected)
        ImageView iv_selected;
        @Nullable
        @Bind(R.id.recycle_view)
        RecyclerView recycle_view;


        public SelectHolder(View view) {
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
