/*
 * Fills iv_image, tv_title and tv_content of a ZiXunAdapter.ZiXunHolder from the source view by
 * id, casting each to its field type, and sets all three back to null on unbind. Every lookup is
 * optional, so a layout without one of these ids leaves that field null.
 */
package com.ixvafen.zsedu.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.zsedu.R;

public class ZiXunAdapter$ZiXunHolder$$ViewBinder<T extends ZiXunAdapter.ZiXunHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.iv_image, null);
    target.iv_image = finder.castView(view, R.id.iv_image, "field 'iv_image'");
    view = finder.findOptionalView(source, R.id.tv_title, null);
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findOptionalView(source, R.id.tv_content, null);
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
  }

  @Override public void unbind(T target) {
    target.iv_image = null;
    target.tv_title = null;
    target.tv_content = null;
  }
}
