/*
 * Static screen showing a fixed layout under a fixed title, with no presenter and a null button
 * label, and no behaviour beyond what ToolBarActivity supplies.
 */
package com.ixvafen.zsedu.activity;

import com.ixvafen.zsedu.R;
import com.ixvafen.zsedu.base.BasePresenter;
import com.ixvafen.zsedu.base.ToolBarActivity;

public class SuccessActivity extends ToolBarActivity {

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_success;
    }

    @Override
    protected String provideTitle() {
        return "示例学院";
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
