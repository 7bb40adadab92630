/*
 * Fills tv_title and iv_image of a VideoThreeAdapter.VideoThreeHolder from the source by id and
 * sets both back to null on unbind. Each lookup is optional, so an id absent from the layout
 * leaves its field null.
 */
package com.ixvafen.zsedu.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.zsedu.R;

public class VideoThreeAdapter$VideoThreeHolder$$ViewBinder<T extends VideoThreeAdapter.VideoThreeHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.tv_title, null);
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findOptionalView(source, R.id.iv_image, null);
    target.iv_image = finder.castView(view, R.id.iv_image, "field 'iv_image'");
  }

  @Override public void unbind(T target) {
    target.tv_title = null;
    target.iv_image = null;
  }
}
