/*
 * Finds the title, count and image views of a KeChengListHolder by id in the source view, stores
 * them in its fields and sets them back to null on unbind.
 */
package com.ixvafen.zsedu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.zsedu.R;

public class KeChengListAdapter$KeChengListHolder$$ViewBinder<T extends KeChengListAdapter.KeChengListHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is optional, so an id absent from the layout gives a null field rather than an
    // error.
    view = finder.findOptionalView(source, R.id.tv_title, null);
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findOptionalView(source, R.id.tv_num, null);
    target.tv_num = finder.castView(view, R.id.tv_num, "field 'tv_num'");
    view = finder.findOptionalView(source, R.id.iv_image, null);
    target.iv_image = finder.castView(view, R.id.iv_image, "field 'iv_image'");
  }

  @Override
  public void unbind(T target) {
    target.tv_title = null;
    target.tv_num = null;
    target.iv_image = null;
  }
}
