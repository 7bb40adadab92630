/*
 * Finds the four views of a JieDuanHolder by id in the source view, stores them in its fields and
 * clears all four on unbind.
 */
package com.ixvafen.zsedu.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.zsedu.R;

public class JieDuanAdapter$JieDuanHolder$$ViewBinder<T extends JieDuanAdapter.JieDuanHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // iv_line is kept as a plain View, so unlike the other fields it is stored without a cast; a
    // missing id leaves it null.
    view = finder.findOptionalView(source, R.id.iv_line, null);
    target.iv_line = view;
    view = finder.findOptionalView(source, R.id.ll_banci, null);
    target.ll_banci = finder.castView(view, R.id.ll_banci, "field 'll_banci'");
    view = finder.findOptionalView(source, R.id.ll_all, null);
    target.ll_all = finder.castView(view, R.id.ll_all, "field 'll_all'");
    view = finder.findOptionalView(source, R.id.tv_banci, null);
    target.tv_banci = finder.castView(view, R.id.tv_banci, "field 'tv_banci'");
  }

  @Override
  public void unbind(T target) {
    target.iv_line = null;
    target.ll_banci = null;
    target.ll_all = null;
    target.tv_banci = null;
  }
}
