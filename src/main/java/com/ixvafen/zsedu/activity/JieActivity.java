/*
 * A list one level down. It reads classId, men, zhang and title from the launching intent and
 * loads the first page of JieBean items through JiePresenter. A tap opens KeChengListActivity with
 * that item's classId, type 2, and the men, zhang and jie names gathered so far.
 */
package com.ixvafen.zsedu.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.zsedu.R;
import com.ixvafen.zsedu.adapter.JieAdapter;
import com.ixvafen.zsedu.base.RecycleViewActivity;
import com.ixvafen.zsedu.beans.JieBean;
import com.ixvafen.zsedu.presenter.JiePresenter;

public class JieActivity extends RecycleViewActivity<JiePresenter,JieAdapter,JieBean>{

	@Override
	protected RecyclerView.LayoutManager provideLayoutManager(){
		return new LinearLayoutManager(this);
	}@Override
	protected JieAdapter provideAdapter() {
		// Intent extras are read here and copied into the presenter and the fields. A missing
		// classId becomes 0, and missing strings become null.
		presenter.setClassId(getIntent().getIntExtra("classId", 0));
		men=getIntent().getStringExtra("men");
		zhang=getIntent().getStringExtra("zhang");
		return new JieAdapter(getContext());
	}	@Override
	protected String provideTitle() {
		return getIntent().getStringExtra("title");
	}	@Override
	public JiePresenter createPresenter() {return new JiePresenter();}@Override
	protected String provideButton() {
		return null;
	}@Override
	protected int provideContentViewId() {return R.layout.ui_activity_recycleview;}
	@Override
	protected void initAllMembersView() {
		super.initAllMembersView();
		// Requests page 1 with up to 20 items.
		presenter.getList(rootView, 1, 20);
	}
	public String men;
	public String zhang;
	@Override
	public void onItemClick(View view, int position) {
		// KeChengListActivity reads "type" into its presenter and defaults to 1 when it is absent,
		// so 2 marks launches from this list. jie is the tapped item's name.
		startActivity(new Intent(this, KeChengListActivity.class)
				.putExtra("classId", adapter.mData.get(position).classId)
				.putExtra("type", 2)
				.putExtra("men", men)
				.putExtra("zhang", zhang)
				.putExtra("jie", adapter.mData.get(position).name));
	}
}
