/*
 * Binds VideoTwoFragment's recycle_view field through ButterKnife: bind finds the view by id,
 * failing if the layout lacks it, and casts it to RecyclerView; unbind sets the field back to
 * null.
 */
package com.ixvafen.zsedu.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.zsedu.R;

public class VideoTwoFragment$$ViewBinder<T extends VideoTwoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.recycle_view, "field 'recycle_view'");
    target.recycle_view = (RecyclerView) finder.castView(view, R.id.recycle_view, "field 'recycle_view'");
  }

  @Override public void unbind(T target) {
    target.recycle_view = null;
  }
}
