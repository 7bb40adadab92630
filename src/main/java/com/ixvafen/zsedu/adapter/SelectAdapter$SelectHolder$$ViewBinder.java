/*
 * Finds the five views of a SelectHolder by id in the source view, among them the row's click area
 * and its nested RecyclerView, and stores them in its fields. unbind sets all five back to null so
 * the holder keeps no view references.
 */
package com.ixvafen.zsedu.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.zsedu.R;

public class SelectAdapter$SelectHolder$$ViewBinder<T extends SelectAdapter.SelectHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookups are optional: an id the layout lacks leaves the field null and the bind carries on.
    view = finder.findOptionalView(source, R.id.ll_type, null);
    target.ll_type = finder.castView(view, R.id.ll_type, "field 'll_type'");
    view = finder.findOptionalView(source, R.id.tv_title, null);
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findOptionalView(source, R.id.iv_more, null);
    target.iv_more = finder.castView(view, R.id.iv_more, "field 'iv_more'");
    view = finder.findOptionalView(source, R.id.iv_selected, null);
    target.iv_selected = finder.castView(view, R.id.iv_selected, "field 'iv_selected'");
    view = finder.findOptionalView(source, R.id.recycle_view, null);
    target.recycle_view = finder.castView(view, R.id.recycle_view, "field 'recycle_view'");
  }

  @Override
  public void unbind(T target) {
    target.ll_type = null;
    target.tv_title = null;
    target.iv_more = null;
    target.iv_selected = null;
    target.recycle_view = null;
  }
}
