/*
 * Fills tv_title and tv_time of a VideoDegitalAdapter.VideoDegitalHolder from the source by id and
 * resets both to null on unbind. The lookups are optional, so a missing id leaves its field null.
 */
package com.ixvafen.zsedu.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.zsedu.R;

public class VideoDegitalAdapter$VideoDegitalHolder$$ViewBinder<T extends VideoDegitalAdapter.VideoDegitalHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.tv_title, null);
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findOptionalView(source, R.id.tv_time, null);
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
  }

  @Override public void unbind(T target) {
    target.tv_title = null;
    target.tv_time = null;
  }
}
