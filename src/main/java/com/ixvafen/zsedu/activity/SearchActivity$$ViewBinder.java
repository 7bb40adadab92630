/*
 * Binds SearchActivity's four view fields by id, each required to exist: ll_hot, et_search,
 * tv_cancel and wordWrapView. Clicks on tv_cancel go to target.message through a debouncing
 * listener, and unbind nulls the four fields.
 */
package com.ixvafen.zsedu.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.zsedu.R;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_hot, "field 'll_hot'");
    target.ll_hot = finder.castView(view, R.id.ll_hot, "field 'll_hot'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
    target.et_search = finder.castView(view, R.id.et_search, "field 'et_search'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'message'");
    target.tv_cancel = finder.castView(view, R.id.tv_cancel, "field 'tv_cancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    // wordWrapView gets no listener here, because SearchActivity adds a click listener to each
    // history tag it inserts.
    view = finder.findRequiredView(source, R.id.wordWrapView, "field 'wordWrapView'");
    target.wordWrapView = finder.castView(view, R.id.wordWrapView, "field 'wordWrapView'");
  }

  @Override
  public void unbind(T target) {
    target.ll_hot = null;
    target.et_search = null;
    target.tv_cancel = null;
    target.wordWrapView = null;
  }
}
