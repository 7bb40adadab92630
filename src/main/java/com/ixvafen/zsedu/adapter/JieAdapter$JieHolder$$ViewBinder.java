/*
 * Looks up the three views of a JieHolder by id in the source view and stores each in the holder's
 * fields, then clears them again on unbind.
 */
package com.ixvafen.zsedu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.zsedu.R;

public class JieAdapter$JieHolder$$ViewBinder<T extends JieAdapter.JieHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // An id missing from the layout yields null here, so the matching field stays null instead of
    // failing the bind.
    view = finder.findOptionalView(source, R.id.tv_banci, null);
    target.tv_banci = finder.castView(view, R.id.tv_banci, "field 'tv_banci'");
    view = finder.findOptionalView(source, R.id.iv_banci, null);
    target.iv_banci = finder.castView(view, R.id.iv_banci, "field 'iv_banci'");
    view = finder.findOptionalView(source, R.id.iv_more, null);
    target.iv_more = finder.castView(view, R.id.iv_more, "field 'iv_more'");
  }

  @Override
  public void unbind(T target) {
    target.tv_banci = null;
    target.iv_banci = null;
    target.iv_more = null;
  }
}
