/*
 * Category picker. It reads assortId from the intent into KeMuPresenter, requests the first 20
 * TypeBean items, and shows them in a vertical list through a TypeAdapter. It exposes its newest
 * instance through the public static mActivity so other screens can reach it while it is open. Row
 * taps are not handled here.
 */
package com.ixvafen.zsedu.activity;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.zsedu.R;
import com.ixvafen.zsedu.adapter.TypeAdapter;
import com.ixvafen.zsedu.base.RecycleViewActivity;
import com.ixvafen.zsedu.beans.TypeBean;
import com.ixvafen.zsedu.presenter.KeMuPresenter;

public class KeMuActivity extends RecycleViewActivity<KeMuPresenter,TypeAdapter,TypeBean>{
	@Override
	protected RecyclerView.LayoutManager provideLayoutManager() {
		return new LinearLayoutManager(this);
	}@Override
	protected TypeAdapter provideAdapter() {
		return new TypeAdapter(getContext());
	}@Override
	protected String provideTitle() {
		return "选择类别";
	}
	/**
	 * Static reference to the latest instance. Each initAllMembersView overwrites it, and onDestroy
	 * clears it.
	 */
	public static Activity mActivity;
	@Override
	protected void initAllMembersView() {
		super.initAllMembersView();
		mActivity=this;
		// A missing assortId becomes 0. It is set before getList, so that request uses it.
		presenter.setAssortId(getIntent().getIntExtra("assortId", 0));
		presenter.getList(rootView, 1, 20);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The identity check keeps a newer instance's reference when an older instance is
		// destroyed after the newer one has started.
		if (mActivity == this) mActivity = null;
	}
	@Override
	public KeMuPresenter createPresenter() {return new KeMuPresenter();}@Override
	protected String provideButton() {
		return null;
	}

	@Override
	public void onItemClick(View view, int position) {

	}

	@Override
	protected int provideContentViewId() {return R.layout.ui_activity_list_white;}
}
