/*
 * Binds the CodeActivity layout. Each required view is looked up in source, and four of them are
 * stored into the activity's fields. Five get debounced click listeners that all call
 * target.message(v), which then branches on the view id. bind must run before the activity touches
 * those fields. unbind clears the fields but leaves the listeners on the views.
 */
package com.ixvafen.zsedu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.zsedu.R;

public class CodeActivity$$ViewBinder<T extends CodeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView raises an error naming the quoted description when the id is absent,
        // and castView casts to the field's type, so a layout without et_tel, or with a different
        // widget under that id, fails here rather than at first use.
        target.et_tel= finder.castView((View) finder.findRequiredView(source, R.id.et_tel, "field 'et_tel'"), R.id.et_tel, "field 'et_tel'");
        target.et_code= finder.castView((View) finder.findRequiredView(source, R.id.et_code, "field 'et_code'"), R.id.et_code, "field 'et_code'");
        // tv_code is both a field and a click target, so the raw View is kept in a local to attach
        // the listener after the cast.
        View tv_code = (View) finder.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'message'");
        target.tv_code= finder.castView(tv_code, R.id.tv_code, "field 'tv_code'");
        tv_code.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
               target.message(v);
            }
        });
        View iv_select = (View) finder.findRequiredView(source, R.id.iv_select, "field 'iv_select' and method 'message'");
        target.iv_select= finder.castView(iv_select, R.id.iv_select, "field 'iv_select'");
        iv_select.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.message(v);
            }
        });
        // tv_edit, tv_login and tv_xieyi are click-only; no field of the activity receives them
        // here.
        View tv_edit = (View) finder.findRequiredView(source, R.id.tv_edit, "method 'message'");
        tv_edit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.message(v);
            }
        });
        View tv_login = (View) finder.findRequiredView(source, R.id.tv_login, "method 'message'");
        tv_login.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.message(v);
            }
        });
        View tv_xieyi = (View) finder.findRequiredView(source, R.id.tv_xieyi, "method 'message'");
        tv_xieyi.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.message(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the four stored fields are cleared; the click listeners stay on the views.
        target.et_tel= null;
        target.et_code= null;
        target.tv_code= null;
        target.iv_select= null;
    }
}
