/*
 * Wires the tv_edit view of BanCiActivity to its message method through a debouncing click
 * listener; no fields are bound, so unbind has nothing to clear.
 */
package com.ixvafen.zsedu.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.zsedu.R;

public class BanCiActivity$$ViewBinder<T extends BanCiActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_edit, "method 'message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.message(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
  }
}
