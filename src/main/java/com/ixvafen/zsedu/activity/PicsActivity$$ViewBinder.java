/*
 * Looks up the R.id.viewpager view with findRequiredView, which fails if the view is absent, and
 * casts it into PicsActivity's viewpager field. unbind clears that field so the activity no longer
 * holds the view.
 */
package com.ixvafen.zsedu.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixvafen.zsedu.R;

public class PicsActivity$$ViewBinder<T extends PicsActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
  }

  @Override
  public void unbind(T target) {
    target.viewpager = null;
  }
}
