/*
 * Fills ll_more, tv_name and recycle_view_video of a VideoTwoAdapter.VideoTwoHolder by looking up
 * each id in the source and casting it, and resets all three to null on unbind. The lookups are
 * optional, so a missing id gives a null field instead of an error.
 */
package com.ixvafen.zsedu.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.zsedu.R;

public class VideoTwoAdapter$VideoTwoHolder$$ViewBinder<T extends VideoTwoAdapter.VideoTwoHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.ll_more, null);
    target.ll_more = finder.castView(view, R.id.ll_more, "field 'll_more'");
    view = finder.findOptionalView(source, R.id.tv_name, null);
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findOptionalView(source, R.id.recycle_view_video, null);
    target.recycle_view_video = finder.castView(view, R.id.recycle_view_video, "field 'recycle_view_video'");
  }

  @Override public void unbind(T target) {
    target.ll_more = null;
    target.tv_name = null;
    target.recycle_view_video = null;
  }
}
