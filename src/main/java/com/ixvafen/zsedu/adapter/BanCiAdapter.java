/*
 * Adapter for BanCiBean rows with no footer. A row is drawn in the theme color with its iv_banci
 * marker shown when the item is sold (sell == 1) or selected; otherwise it uses the darker color
 * and hides the marker. Row clicks are passed to the shared item listener with the adapter
 * position.
 */
package com.ixvafen.zsedu.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvafen.zsedu.R;
import com.ixvafen.zsedu.base.BaseAdapter;
import com.ixvafen.zsedu.beans.BanCiBean;
import com.ixvafen.zsedu.utils.TextUtil;

public class BanCiAdapter extends BaseAdapter<BanCiAdapter.BanCiHolder, BanCiBean> {


    public BanCiAdapter(Context context) {
        super(context);
        // Turns off the footer row so only data rows appear.
        setShowFooter(false);
    }

    @Override
    public BanCiHolder createVH(View view) {
        return new BanCiHolder(view);
    }

    @Override
    public void onBindViewHolder(BanCiHolder holder, final int position) {
        // Only view type 1 rows are bound from mData; any other type is left as created.
        if (holder.getItemViewType() == 1) {

            final BanCiBean bean = mData.get(position);

            if (bean == null)
                return;

            // sell == 1 wins over isSelect, so sell 1 with isSelect false is still highlighted.
            // The else branch resets both color and marker so a recycled row does not keep an
            // earlier highlight.
            if (bean.sell==1){
                holder.tv_banci.setTextColor(context.getResources().getColor(R.color.theme_color));
                holder.iv_banci.setVisibility(View.VISIBLE);
            }else if (bean.isSelect){
                holder.tv_banci.setTextColor(context.getResources().getColor(R.color.theme_color));
                holder.iv_banci.setVisibility(View.VISIBLE);
            }else{
                holder.tv_banci.setTextColor(context.getResources().getColor(R.color.theme_blacker));
                holder.iv_banci.setVisibility(View.GONE);
            }

            TextUtil.setText(holder.tv_banci, bean.name);

        }
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_class;
    }


    /**
     * Holds the views of one row and forwards clicks on the whole row.
     */
    public class BanCiHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Nullable
        @Bind(R.id.ll_banci)
        LinearLayout ll_banci;
        @Nullable
        @Bind(R.id.iv_more)
        ImageView iv_more;
        @Nullable
        @Bind(R.id.tv_banci)
        TextView tv_banci;
        @Nullable
        @Bind(R.id.iv_banci)
        ImageView iv_banci;

        public BanCiHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the item is being
            // removed, and the listener receives that value as it is.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

}
