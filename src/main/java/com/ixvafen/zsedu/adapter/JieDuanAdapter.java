/*
 * Shows StageBean items as ui_item_jieduans rows, each with its ll_all sized to a third of
 * ToolsUtils.M_SCREEN_WIDTH. The first row is set apart from the rest by colour and by hiding its
 * divider view. Every row shows the bean's name. A tap on a row goes to BaseAdapter's item click
 * listener with the row's adapter position.
 */
package com.ixvafen.zsedu.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvafen.zsedu.R;
import com.ixvafen.zsedu.base.BaseAdapter;
import com.ixvafen.zsedu.beans.StageBean;
import com.ixvafen.zsedu.utils.TextUtil;
import com.ixvafen.zsedu.utils.ToolsUtils;

public class JieDuanAdapter extends BaseAdapter<JieDuanAdapter.JieDuanHolder, StageBean> {

    public JieDuanAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_jieduans;
    }

    @Override
    public JieDuanHolder createVH(View view) {
        return new JieDuanHolder(view);
    }

    @Override
    public void onBindViewHolder(JieDuanHolder holder, int position) {
        if (holder.getItemViewType() == 1) {
            final StageBean nb = mData.get(position);
            if (nb == null) {
                return;
            }
            // The width is set again on every bind, using integer division: a width of 1080 gives
            // 360 and 1000 gives 333, with the remainder dropped.
            ViewGroup.LayoutParams layoutParams=holder.ll_all.getLayoutParams();
            layoutParams.width=ToolsUtils.M_SCREEN_WIDTH/3;
            holder.ll_all.setLayoutParams(layoutParams);
            // Both branches set the divider and the colour because holders are recycled. Without
            // that, a holder that last showed position 0 would keep its hidden line and theme
            // colour at another position.
            if (position==0){
                holder.iv_line.setVisibility(View.GONE);
                holder.tv_banci.setTextColor(context.getResources().getColor(R.color.theme_color));
            }else {
                holder.iv_line.setVisibility(View.VISIBLE);
                holder.tv_banci.setTextColor(context.getResources().getColor(R.color.theme_blacker));
            }
            TextUtil.setText(holder.tv_banci, nb.name);
        }
    }

    public class JieDuanHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Nullable
        @Bind(R.id.iv_line)
        View iv_line;
        @Nullable
        @Bind(R.id.ll_banci)
        LinearLayout ll_banci;
        @Nullable
        @Bind(R.id.tv_banci)
        TextView tv_banci;
        @Nullable
        @Bind(R.id.ll_all)
        LinearLayout ll_all;


        public JieDuanHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is -1 if the row was removed before the tap is handled.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}
