/*
 * Wires VideoFragment's views through ButterKnife: bind finds iv_add, iv_self and ll_search in
 * source, stores iv_add in the target's field, and routes clicks on all three to target.message,
 * while unbind clears only iv_add. findRequiredView fails with the given description if the layout
 * lacks an id, and DebouncingOnClickListener drops clicks that arrive in quick succession.
 */
package com.ixvafen.zsedu.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.zsedu.R;

public class VideoFragment$$ViewBinder<T extends VideoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'message'");
    target.iv_add = (ImageView) finder.castView(view, R.id.iv_add, "field 'iv_add'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.message(clicked);
      }
    });
    // iv_self and ll_search get click handling only, so the fragment keeps no field for either of
    // them.
    view = (View) finder.findRequiredView(source, R.id.iv_self, "method 'message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.message(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_search, "method 'message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.message(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    target.iv_add = null;
  }
}
