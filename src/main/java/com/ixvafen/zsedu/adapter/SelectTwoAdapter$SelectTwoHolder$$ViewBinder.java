/*
 * Finds the four views of a SelectTwoHolder by id in the source view, stores them in its fields,
 * then clears all four on unbind.
 */
package com.ixvafen.zsedu.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.zsedu.R;

public class SelectTwoAdapter$SelectTwoHolder$$ViewBinder<T extends SelectTwoAdapter.SelectTwoHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is optional, so an id the inflated layout lacks leaves its field null rather
    // than stopping the bind.
    view = finder.findOptionalView(source, R.id.ll_banci, null);
    target.ll_banci = finder.castView(view, R.id.ll_banci, "field 'll_banci'");
    view = finder.findOptionalView(source, R.id.tv_banci, null);
    target.tv_banci = finder.castView(view, R.id.tv_banci, "field 'tv_banci'");
    view = finder.findOptionalView(source, R.id.iv_banci, null);
    target.iv_banci = finder.castView(view, R.id.iv_banci, "field 'iv_banci'");
    view = finder.findOptionalView(source, R.id.iv_more, null);
    target.iv_more = finder.castView(view, R.id.iv_more, "field 'iv_more'");
  }

  @Override
  public void unbind(T target) {
    target.ll_banci = null;
    target.tv_banci = null;
    target.iv_banci = null;
    target.iv_more = null;
  }
}
