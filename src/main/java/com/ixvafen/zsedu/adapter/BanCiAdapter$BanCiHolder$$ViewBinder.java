/*
 * Binds the four BanCiHolder view fields by looking up their ids in the item view, and clears them
 * on unbind.
 */
package com.ixvafen.zsedu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.zsedu.R;

public class BanCiAdapter$BanCiHolder$$ViewBinder<T extends BanCiAdapter.BanCiHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Optional lookup: a missing id leaves the field null instead of failing, which matches the
    // @Nullable fields in the holder.
    view = finder.findOptionalView(source, R.id.ll_banci, null);
    target.ll_banci = finder.castView(view, R.id.ll_banci, "field 'll_banci'");
    view = finder.findOptionalView(source, R.id.tv_banci, null);
    target.tv_banci = finder.castView(view, R.id.tv_banci, "field 'tv_banci'");
    view = finder.findOptionalView(source, R.id.iv_banci, null);
    target.iv_banci = finder.castView(view, R.id.iv_banci, "field 'iv_banci'");
    view = finder.findOptionalView(source, R.id.iv_more, null);
    target.iv_more = finder.castView(view, R.id.iv_more, "field 'iv_more'");
  }

  /**
   * Nulling the fields lets the holder drop its view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.ll_banci = null;
    target.tv_banci = null;
    target.iv_banci = null;
    target.iv_more = null;
  }
}
