/*
 * Connects SettingActivity's layout to its fields and its click handler. bind stores the
 * cache-size and version text views on the target. It sends taps on the change, clean and update
 * rows and on the exit button to target.message, each through a debouncing listener that drops a
 * repeat tap arriving before the previous one is handled. unbind nulls the two text fields only.
 */
package com.ixvafen.zsedu.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.zsedu.R;

public class SettingActivity$$ViewBinder<T extends com.ixvafen.zsedu.activity.SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_clean, "field 'tv_clean'");
    target.tv_clean = finder.castView(view, R.id.tv_clean, "field 'tv_clean'");
    view = finder.findRequiredView(source, R.id.tv_update, "field 'tv_update'");
    target.tv_update = finder.castView(view, R.id.tv_update, "field 'tv_update'");
    // These four views are looked up only to attach the listener, so the activity keeps no field
    // for them. A missing id still fails here with the given description.
    view = finder.findRequiredView(source, R.id.ll_change, "method 'message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_clean, "method 'message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_update, "method 'message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_exit, "method 'message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tv_clean = null;
    target.tv_update = null;
  }
}
