package com.ixvafen.zsedu.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvafen.zsedu.R;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter with an optional header row (position 0) and a "loading more" footer row (last
 * position, shown unless setShowFooter(false)). View types: header 0, item 1, footer 2. Every row,
 * header and footer included, gets its holder from createVH, so holders bind their views as
 * optional; the footer is no item, so its row reports no click. With a header, item rows index
 * mData with position - 1.
 */
public abstract class BaseAdapter<VH extends RecyclerView.ViewHolder, M> extends RecyclerView.Adapter<VH> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;

    protected Context context;
    public List<M> mData = new ArrayList<>();
    protected OnItemClickListener mOnItemClickListener;
    private View headerView;
    private boolean showFooter = true;

    public BaseAdapter(Context context) {
        this.context = context;
    }

    public BaseAdapter(Context context, View headerView) {
        this.context = context;
        this.headerView = headerView;
    }

    public abstract int provideItemLayoutId();

    public abstract VH createVH(View view);

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // A header inflated without a parent spans the list's width.
            if (headerView.getLayoutParams() == null) {
                headerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return createVH(headerView);
        }
        int layoutId = viewType == TYPE_FOOTER ? R.layout.ui_item_footer : provideItemLayoutId();
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        VH holder = createVH(view);
        if (viewType == TYPE_FOOTER) {
            view.setOnClickListener(null);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        if (headerView != null && position == 0) {
            return TYPE_HEADER;
        }
        if (showFooter && position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return (headerView != null ? 1 : 0) + mData.size() + (showFooter ? 1 : 0);
    }

    /**
     * Page 1 replaces the rows, later pages append them.
     */
    public void addDatas(List<M> list, int page) {
        if (page == 1) {
            mData.clear();
        }
        mData.addAll(list);
        notifyDataSetChanged();
    }

    public boolean isShowFooter() {
        return showFooter;
    }

    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
