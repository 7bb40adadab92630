/*
 * Shows the about page: after the toolbar base sets up its views, the presenter is asked for the
 * about data, and the presenter hands the result back through model, which puts its content text
 * into tv_content.
 */
package com.ixvafen.zsedu.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.ixvafen.zsedu.R;
import com.ixvafen.zsedu.base.ToolBarActivity;
import com.ixvafen.zsedu.beans.AboutBean;
import com.ixvafen.zsedu.presenter.AboutPresenter;
import com.ixvafen.zsedu.utils.TextUtil;
import com.ixvafen.zsedu.view.EntityView;

public class AboutActivity extends ToolBarActivity<AboutPresenter> implements EntityView<AboutBean> {
    @Bind(R.id.iv_logo)
    ImageView iv_logo;
    @Bind(R.id.tv_content)
    TextView tv_content;

    @Override
    public AboutPresenter createPresenter() {
        return new AboutPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // rootView is passed along with the request; the reply arrives later through model, not as
        // a return value.
        presenter.aboutme(rootView);
    }

    @Override
    protected String provideTitle() {
        return "关于我们";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public void model(AboutBean model) {
        TextUtil.setText(tv_content, model.content);

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_about;
    }
}
