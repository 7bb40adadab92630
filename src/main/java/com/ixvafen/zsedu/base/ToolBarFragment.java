/*
 * Fragment counterpart of ToolBarActivity. onCreateView inflates the layout without attaching it,
 * binds the views to rootView, attaches any presenter, then calls initAllMembersView with the new
 * root. BaseView calls that need an activity go to the host: finishActivity and the back icon
 * finish the whole activity, and the loading dialog is built on getActivity(). Unlike the
 * activity, snb posts its Snackbar directly, so it must be called on the main thread. The fragment
 * is not registered with ActivityUtil.
 */
package com.ixvafen.zsedu.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.zsedu.R;
import com.ixvafen.zsedu.view.BaseView;

/**
 * Base of the tab fragments: inflates the layout, binds the views, attaches the presenter and fills
 * the title bar when the layout has one (views missing from the layout stay null).
 */
public abstract class ToolBarFragment<P extends BasePresenter> extends Fragment implements BaseView {

    public View rootView;
    public P presenter;
    public TextView tv_head;
    public ImageView iv_back;
    private LoadingDialog loadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(provideContentViewId(), container, false);
        ButterKnife.bind(this, rootView);
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        // The presenter is attached before the subclass sets up its views.
        initAllMembersView(rootView);
        return rootView;
    }

    protected abstract int provideContentViewId();

    protected abstract String provideTitle();

    public abstract P createPresenter();

    /**
     * Looks up the title bar. Subclasses call super first, then set up their own views.
     */
    protected void initAllMembersView(View view) {
        tv_head = (TextView) view.findViewById(R.id.tv_head);
        iv_back = (ImageView) view.findViewById(R.id.iv_back);
        if (tv_head != null) {
            tv_head.setText(provideTitle());
        }
        if (iv_back != null) {
            iv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Back closes the host activity, not only this fragment.
                    finishActivity();
                }
            });
        }
    }

    @Override
    public void snb(String text) {
        // Needs onCreateView to have run, because rootView anchors the Snackbar.
        Snackbar.make(rootView, text, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void startActivity(Class<?> clazz) {
        startActivity(new Intent(getContext(), clazz));
    }

    @Override
    public void finishActivity() {
        // getActivity() is null while the fragment is detached, so this must run while it is
        // attached.
        getActivity().finish();
    }

    @Override
    public void showDialog() {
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

    private void showLoading(String text) {
        if (loadingDialog == null) {
            // A dialog needs an activity context, so the dialog is built on the host activity. The
            // fragment must be attached when the dialog is first shown.
            loadingDialog = new LoadingDialog(getActivity());
        }
        loadingDialog.show(text);
    }

    private void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // Dismissed together with the view so the dialog is not left on screen. The dialog object
        // is kept and reused if the view is created again.
        dismissLoading();
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
