/*
 * Connects LoginActivity's views to its fields and to its single click handler. bind finds each
 * view by id through the Finder and stores the two input fields and the agreement icon in the
 * target. It gives six views a debouncing listener that passes the clicked view to target.message,
 * which then switches on the view's id. unbind clears only the three stored fields; the click
 * listeners stay attached.
 */
package com.ixvafen.zsedu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.zsedu.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws an error that quotes the given description when an id is absent,
        // so every id used here must exist in the bound layout.
        target.et_tel = finder.castView((View) finder.findRequiredView(source, R.id.et_tel, "field 'et_tel'"), R.id.et_tel, "field 'et_tel'");
        target.et_password = finder.castView((View) finder.findRequiredView(source, R.id.et_password, "field 'et_password'"), R.id.et_password, "field 'et_password'");
        View view;
        // iv_select is both stored and given a listener, so one lookup serves both, and its
        // description names the field and the method.
        view = finder.findRequiredView(source, R.id.iv_select, "field 'iv_select' and method 'message'");
        target.iv_select = finder.castView(view, R.id.iv_select, "field 'iv_select'");
        // Clicks that arrive before the current click has been handled are dropped, so a fast
        // double tap reaches message once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.message(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_edit, "method 'message'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.message(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_login, "method 'message'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.message(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_code, "method 'message'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.message(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_forgot, "method 'message'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.message(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_xieyi, "method 'message'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.message(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the view fields are released here; no listener is removed from the views.
        target.et_tel = null;
        target.et_password = null;
        target.iv_select = null;
    }
}
