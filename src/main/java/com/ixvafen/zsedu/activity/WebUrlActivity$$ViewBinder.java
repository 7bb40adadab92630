/*
 * Butter Knife binder for WebUrlActivity: bind finds the required view with id wv_recharge in the
 * source and casts it into the target's field, and unbind sets that field to null.
 */
package com.ixvafen.zsedu.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.ixvafen.zsedu.R;

public class WebUrlActivity$$ViewBinder<T extends com.ixvafen.zsedu.activity.WebUrlActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.wv_recharge, "field 'wv_recharge'");
        target.wv_recharge = finder.castView(view, R.id.wv_recharge, "field 'wv_recharge'");
    }

    @Override
    public void unbind(T target) {
        target.wv_recharge = null;
    }
}
