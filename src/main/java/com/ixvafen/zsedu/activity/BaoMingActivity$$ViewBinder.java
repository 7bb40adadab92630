/*
 * Binds BaoMingActivity's web view and call button: bind stores both required views in the
 * target's fields and routes taps on tv_call through a debouncing listener to message, while
 * unbind clears the two fields.
 */
package com.ixvafen.zsedu.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.ixvafen.zsedu.R;

public class BaoMingActivity$$ViewBinder<T extends BaoMingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv_recharge, "field 'wv_recharge'");
    target.wv_recharge = finder.castView(view, R.id.wv_recharge, "field 'wv_recharge'");
    view = finder.findRequiredView(source, R.id.tv_call, "field 'tv_call' and method 'message'");
    target.tv_call = finder.castView(view, R.id.tv_call, "field 'tv_call'");
    // The debouncing listener drops taps that arrive too close together, so a burst of presses
    // calls message once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.message(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.wv_recharge = null;
    target.tv_call = null;
  }
}
