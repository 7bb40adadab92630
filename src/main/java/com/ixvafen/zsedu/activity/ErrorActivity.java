/*
 * Shows a static page whose only changing content is a contact phone line. That line is built from
 * the current user's tel field once during setup; the screen creates no presenter.
 */
package com.ixvafen.zsedu.activity;

import android.widget.TextView;

import butterknife.Bind;

import com.ixvafen.zsedu.R;
import com.ixvafen.zsedu.base.BasePresenter;
import com.ixvafen.zsedu.base.ToolBarActivity;
import com.ixvafen.zsedu.utils.TextUtil;
import com.ixvafen.zsedu.utils.UserUtil;

public class ErrorActivity extends ToolBarActivity{

    @Bind(R.id.tv_tel)
    TextView tv_tel;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // UserUtil.getUser() is dereferenced directly, so a user object must be available before
        // this screen is set up.
        TextUtil.setText(tv_tel,"联系电话："+ UserUtil.getUser().tel);
    }

    @Override
    protected String provideTitle() {
        return "课程报名";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_error;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
