/*
 * Binds HomeHolder's name text and more-icon fields by id from the item view, and nulls them on
 * unbind.
 */
package com.ixvafen.zsedu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.zsedu.R;

public class HomeAdapter$HomeHolder$$ViewBinder<T extends HomeAdapter.HomeHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Optional lookup: an id missing from the layout leaves the field null instead of failing.
    view = finder.findOptionalView(source, R.id.tv_name, null);
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findOptionalView(source, R.id.iv_more, null);
    target.iv_more = finder.castView(view, R.id.iv_more, "field 'iv_more'");
  }

  /**
   * Clearing both fields releases the holder's views.
   */
  @Override public void unbind(T target) {
    target.tv_name = null;
    target.iv_more = null;
  }
}
