/*
 * Sets up a list screen: initAllMembersView takes the layout manager, then the adapter, then an
 * optional decoration from the subclass hooks, and makes this activity the adapter's click
 * listener. loadData asks the presenter for page 1, and the rows come back through addNews into
 * the adapter. The progress callbacks do nothing here.
 */
package com.ixvafen.zsedu.base;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;

import com.ixvafen.zsedu.R;
import com.ixvafen.zsedu.presenter.ListPresenter;
import com.ixvafen.zsedu.view.ArrayView;

import java.util.List;

/**
 * Base for list screens that builds the RecyclerView (recycle_view) from subclass hooks and passes
 * loaded data and item clicks through.
 */
public abstract class RecycleViewActivity<P extends ListPresenter, A extends BaseAdapter, M> extends ToolBarActivity<P>
        implements BaseAdapter.OnItemClickListener, ArrayView<M> {

    public RecyclerView recyclerView;
    public A adapter;
    public RecyclerView.LayoutManager layoutManager;

    /**
     * The plain list layout (title bar, swipe_refresh_widget, recycle_view).
     */
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_list;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The hooks run here, so any subclass state they read must be ready by now, and
        // recyclerView, adapter and layoutManager stay null until this method has run.
        layoutManager = provideLayoutManager();
        recyclerView = (RecyclerView) findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        adapter = provideAdapter();
        recyclerView.setAdapter(adapter);
        RecyclerView.ItemDecoration itemDecoration = provideItemDecoration();
        if (itemDecoration != null) {
            recyclerView.addItemDecoration(itemDecoration);
        }
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // provideAdapter must not return null, since the listener is set on its result here;
        // onItemClick itself is left to subclasses.
        adapter.setOnItemClickListener(this);
    }

    protected RecyclerView.ItemDecoration provideItemDecoration() {
        return null;
    }

    protected abstract RecyclerView.LayoutManager provideLayoutManager();

    protected abstract A provideAdapter();

    @Override
    public void showProgress() {

    }

    @Override
    public void loadData() {
        // Requests page 1 again; this class does no paging (SwipeRefreshActivity does).
        presenter.getList(rootView, 1, 0);
    }

    @Override
    public void addNews(List<M> list, int page) {
        // Page 1 replaces the rows, so calling loadData again shows page 1 alone rather than a
        // second copy.
        adapter.addDatas(list, page);
    }

    @Override
    public void hideProgress() {

    }
}
