/*
 * Binds the single tv_tel TextView of ErrorActivity on bind and clears it on unbind; no click
 * handlers are attached.
 */
package com.ixvafen.zsedu.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.zsedu.R;

/**
 * DESCRIPTION:
 * 错误页面
 */
public class ErrorActivity$$ViewBinder<T extends ErrorActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tv_tel= finder.castView((View) finder.findRequiredView(source, R.id.tv_tel, "field 'tv_tel'"), R.id.tv_tel, "field 'tv_tel'");
    }

    @Override
    public void unbind(T target) {
        target.tv_tel= null;
    }
}
