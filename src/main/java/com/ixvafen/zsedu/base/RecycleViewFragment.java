/*
 * Base fragment that shows a presenter's list in a RecyclerView. initAllMembersView builds the
 * list from a layout manager, an adapter and an optional item decoration, all supplied by
 * subclasses. The fragment registers itself for the adapter's item clicks. As the ArrayView, it
 * asks the presenter for data in loadData, and the results arrive in addNews.
 */
package com.ixvafen.zsedu.base;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.zsedu.R;
import com.ixvafen.zsedu.presenter.ListPresenter;
import com.ixvafen.zsedu.view.ArrayView;

import java.util.List;

public abstract class RecycleViewFragment<P extends ListPresenter, A extends BaseAdapter, M> extends ToolBarFragment<P>
        implements BaseAdapter.OnItemClickListener, ArrayView<M> {

    public RecyclerView recyclerView;
    public A adapter;
    public RecyclerView.LayoutManager layoutManager;
    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        layoutManager = provideLayoutManager();
        recyclerView = (RecyclerView) view.findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(layoutManager);
        // Fixed size tells the RecyclerView that changes to its items do not change its own size.
        recyclerView.setHasFixedSize(true);
        adapter = provideAdapter();
        recyclerView.setAdapter(adapter);
        RecyclerView.ItemDecoration itemDecoration = provideItemDecoration();
        if(itemDecoration != null){
            recyclerView.addItemDecoration(itemDecoration);
        }
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter.setOnItemClickListener(this);
    }

    /**
     * No decoration by default; a subclass returns one to have it added.
     */
    protected RecyclerView.ItemDecoration provideItemDecoration(){
        return null;
    }

    protected abstract RecyclerView.LayoutManager provideLayoutManager();

    protected abstract A provideAdapter() ;

    @Override
    public void showProgress() {

    }

    @Override
    public void loadData() {
        // Always asks for page 1 with a count of 0, so each call requests the first page again.
        presenter.getList(rootView,1,0);
    }

    @Override
    public void addNews(List<M> list, int page) {
        // The second argument is handed on to the adapter unchanged as its page value.
        adapter.addDatas(list,page);
    }

    @Override
    public void hideProgress() {

    }
}
