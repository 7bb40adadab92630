/*
 * Base activity for the screens. onCreate sets the subclass layout, binds the views and takes the
 * layout's root as rootView. It then attaches a presenter if createPresenter returns one,
 * registers the activity with ActivityUtil and runs initAllMembersView. Through BaseView,
 * presenters can show a snackbar, start or finish screens, and show or hide one loading dialog.
 * The activity creates that dialog on first use and dismisses it in onDestroy.
 */
package com.ixvafen.zsedu.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.zsedu.R;
import com.ixvafen.zsedu.utils.ActivityUtil;
import com.ixvafen.zsedu.view.BaseView;

/**
 * Base of the screens: sets the layout, binds the views, attaches the presenter (createPresenter may
 * return null) and fills the title bar of ui_toolbar. Title-bar views missing from a layout stay null.
 */
public abstract class ToolBarActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {

    public View rootView;
    public P presenter;
    public Toolbar toolBar;
    public AppBarLayout appBar;
    public TextView tv_head;
    public ImageView iv_back;
    public TextView tv_edit;
    public ImageView iv_col;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(provideContentViewId());
        ButterKnife.bind(this);
        // The first child of the content frame is the subclass layout's root. It anchors every
        // Snackbar and is set before the presenter attaches, so the presenter can already use it.
        rootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        // A null presenter is allowed. Screens without one must not rely on presenter in their own
        // code.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        // Registered so that a forced logout (ActivityUtil.finishActivitys) closes every screen.
        ActivityUtil.addActivity(this);
        // Runs last, so subclass setup sees bound views, rootView and an attached presenter.
        initAllMembersView();
    }

    protected abstract int provideContentViewId();

    protected abstract String provideTitle();

    /**
     * Text of the title bar's right button; null hides it.
     */
    protected abstract String provideButton();

    public abstract P createPresenter();

    /**
     * Looks up the title bar. Subclasses call super first, then set up their own views.
     */
    protected void initAllMembersView() {
        toolBar = (Toolbar) findViewById(R.id.toolbar);
        appBar = (AppBarLayout) findViewById(R.id.app_bar);
        tv_head = (TextView) findViewById(R.id.tv_head);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_edit = (TextView) findViewById(R.id.tv_edit);
        iv_col = (ImageView) findViewById(R.id.iv_col);
        if (tv_head != null) {
            tv_head.setText(provideTitle());
        }
        if (iv_back != null) {
            iv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        if (tv_edit != null) {
            String button = provideButton();
            if (button == null) {
                // GONE rather than INVISIBLE, so the hidden button takes no room in the bar.
                tv_edit.setVisibility(View.GONE);
            } else {
                tv_edit.setText(button);
                tv_edit.setVisibility(View.VISIBLE);
            }
        }
        if (iv_col != null) {
            // Hidden on every screen here. A subclass that wants it must show it after calling
            // super.
            iv_col.setVisibility(View.GONE);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void snb(final String text) {
        // SMS callbacks call this off the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // rootView is set in onCreate, so this works only after onCreate has run.
                Snackbar.make(rootView, text, Snackbar.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void startActivity(Class<?> clazz) {
        // Lets presenters, which only know the target class, open a screen.
        startActivity(new Intent(this, clazz));
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void showDialog() {
        // showDialog and showDialogLoading differ only in the dialog text. Both reuse the same
        // dialog.
        showLoading("请稍候...");
    }

    @Override
    public void dismissDialog() {
        dismissLoading();
    }

    @Override
    public void showDialogLoading() {
        showLoading("正在加载...");
    }

    @Override
    public void dissmissDialogLoading() {
        dismissLoading();
    }

    public void hideSoftMethod(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view's window token picks the window whose keyboard is hidden, so the view must be
        // attached.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private void showLoading(String text) {
        // One dialog per activity. Calling show again on the same dialog only updates its text and
        // restarts the animation.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show(text);
    }

    private void dismissLoading() {
        // Does nothing if no dialog was ever shown.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog window does not outlive its activity.
        // Android reports a leaked window otherwise.
        dismissLoading();
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
