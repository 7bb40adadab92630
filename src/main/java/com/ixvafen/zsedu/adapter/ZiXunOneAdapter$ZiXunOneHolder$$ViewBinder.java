/*
 * Fills and clears the eight view fields of a ZiXunOneAdapter row holder. bind looks up each id
 * with findOptionalView, so a row layout that lacks one of these views leaves that field null
 * instead of failing. castView converts the found view to the field's type, quoting the field name
 * for any error. unbind sets the same eight fields back to null.
 */
package com.ixvafen.zsedu.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.zsedu.R;

public class ZiXunOneAdapter$ZiXunOneHolder$$ViewBinder<T extends ZiXunOneAdapter.ZiXunOneHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The null passed as the last argument gives no extra description, because a missing view
        // is allowed here.
        view = finder.findOptionalView(source, R.id.ll_left, null);
        target.ll_left = finder.castView(view, R.id.ll_left, "field 'll_left'");
        view = finder.findOptionalView(source, R.id.tv_left_class, null);
        target.tv_left_class = finder.castView(view, R.id.tv_left_class, "field 'tv_left_class'");
        view = finder.findOptionalView(source, R.id.tv_left_title, null);
        target.tv_left_title = finder.castView(view, R.id.tv_left_title, "field 'tv_left_title'");
        view = finder.findOptionalView(source, R.id.tv_left_content, null);
        target.tv_left_content = finder.castView(view, R.id.tv_left_content, "field 'tv_left_content'");
        view = finder.findOptionalView(source, R.id.ll_right, null);
        target.ll_right = finder.castView(view, R.id.ll_right, "field 'll_right'");
        view = finder.findOptionalView(source, R.id.tv_right_title, null);
        target.tv_right_title = finder.castView(view, R.id.tv_right_title, "field 'tv_right_title'");
        view = finder.findOptionalView(source, R.id.tv_right_class, null);
        target.tv_right_class = finder.castView(view, R.id.tv_right_class, "field 'tv_right_class'");
        view = finder.findOptionalView(source, R.id.tv_right_content, null);
        target.tv_right_content = finder.castView(view, R.id.tv_right_content, "field 'tv_right_content'");
    }

    /**
     * Clearing every field lets the holder drop its references to the row's views.
     */
    @Override
    public void unbind(T target) {
        target.ll_left = null;
        target.tv_left_class = null;
        target.tv_left_title = null;
        target.tv_left_content = null;
        target.ll_right = null;
        target.tv_right_title = null;
        target.tv_right_class = null;
        target.tv_right_content = null;
    }
}
