/*
 * Binds the DownLoadActivity layout. It stores ll_setting, tv_all and tv_del into the activity.
 * tv_all, tv_del and tv_edit each receive a debounced click listener calling target.message(v),
 * where the view id picks the action. unbind nulls only those three fields.
 */
package com.ixvafen.zsedu.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.zsedu.R;

/**
 * DESCRIPTION:
 * 课程缓存
 */
public class DownLoadActivity$$ViewBinder<T extends DownLoadActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // ll_setting is bound as a field with no listener; the activity toggles its visibility in
        // edit mode.
        target.ll_setting= finder.castView((View) finder.findRequiredView(source, R.id.ll_setting, "field 'll_setting'"), R.id.ll_setting, "field 'll_setting'");
        View tv_all=(View)finder.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'message'");
        target.tv_all=finder.castView(tv_all, R.id.tv_all, "field 'tv_all'");
        tv_all.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.message(v);
            }
        });
        View tv_del=(View)finder.findRequiredView(source, R.id.tv_del, "field 'tv_del' and method 'message'");
        target.tv_del=finder.castView(tv_del, R.id.tv_del, "field 'tv_del'");
        tv_del.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.message(v);
            }
        });
        // tv_edit is wired for clicks only; no field is assigned from this lookup.
        View tv_edit=(View)finder.findRequiredView(source, R.id.tv_edit, "method 'message'");
        tv_edit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.message(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Listeners remain attached to the views after unbind; only the field references are
        // released.
        target.ll_setting= null;
        target.tv_all= null;
        target.tv_del= null;
    }
}
