/*
 * Fills the four view fields of a TypeAdapter.TypeHolder by looking up each id in the source and
 * casting it to the field's type, and clears them again on unbind. Each lookup is optional, so an
 * id missing from the layout leaves its field null instead of failing.
 */
package com.ixvafen.zsedu.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.zsedu.R;

public class TypeAdapter$TypeHolder$$ViewBinder<T extends TypeAdapter.TypeHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.ll_banci, null);
    target.ll_banci = finder.castView(view, R.id.ll_banci, "field 'll_banci'");
    view = finder.findOptionalView(source, R.id.tv_banci, null);
    target.tv_banci = finder.castView(view, R.id.tv_banci, "field 'tv_banci'");
    view = finder.findOptionalView(source, R.id.iv_banci, null);
    target.iv_banci = finder.castView(view, R.id.iv_banci, "field 'iv_banci'");
    view = finder.findOptionalView(source, R.id.iv_more, null);
    target.iv_more = finder.castView(view, R.id.iv_more, "field 'iv_more'");
  }

  @Override public void unbind(T target) {
    target.ll_banci = null;
    target.tv_banci = null;
    target.iv_banci = null;
    target.iv_more = null;
  }
}
