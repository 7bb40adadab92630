/*
 * A screen with one text box whose contents go to FanKuiPresenter when tv_sure is tapped. It
 * supplies the toolbar title and the layout, and no toolbar button.
 */
package com.ixvafen.zsedu.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.zsedu.R;
import com.ixvafen.zsedu.base.ToolBarActivity;
import com.ixvafen.zsedu.presenter.FanKuiPresenter;
import com.ixvafen.zsedu.view.StateView;

public class FanKuiActivity extends ToolBarActivity<FanKuiPresenter>
	implements StateView{

	@Override
	public FanKuiPresenter createPresenter() {
		return new FanKuiPresenter();
	}

	@Override
	protected String provideTitle() {
		return "意见反馈";
	}

	@Override
	protected String provideButton() {
		return null;
	}

	@Override
	protected int provideContentViewId() {
		return R.layout.ui_activity_fankui;
	}
	@Bind(R.id.et_content)EditText et_content;
	/**
	 * Reads the box text untrimmed at tap time and passes it with rootView to presenter.yijian. No
	 * empty check is made here, so an empty box is sent as is.
	 */
	@OnClick(R.id.tv_sure)
	protected void message(View v){
		switch (v.getId()) {
		case R.id.tv_sure:
			String content=et_content.getText().toString();
			presenter.yijian(rootView,content);
			break;
		}
	}
	@Override
	public void success() {
		
	}
	@Override
	public void verification() {
		
	}
}
