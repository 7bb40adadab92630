/*
 * Connects ForgotActivity's phone, code and password inputs, its code button and its visibility
 * icon to the activity's fields. Taps on tv_code, iv_open and tv_sure all go to the single message
 * method, which tells them apart by view id. DebouncingOnClickListener filters rapid repeat taps
 * before doClick runs. unbind nulls the five fields and leaves the listeners in place.
 */
package com.ixvafen.zsedu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.zsedu.R;

public class ForgotActivity$$ViewBinder<T extends ForgotActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_tel, "field 'et_tel'");
    target.et_tel = finder.castView(view, R.id.et_tel, "field 'et_tel'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'et_code'");
    target.et_code = finder.castView(view, R.id.et_code, "field 'et_code'");
    // One lookup serves both the field and the listener, so the stored view is the same one that
    // receives taps.
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'message'");
    target.tv_code = finder.castView(view, R.id.tv_code, "field 'tv_code'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_password, "field 'et_password'");
    target.et_password = finder.castView(view, R.id.et_password, "field 'et_password'");
    view = finder.findRequiredView(source, R.id.iv_open, "field 'iv_open' and method 'message'");
    target.iv_open = finder.castView(view, R.id.iv_open, "field 'iv_open'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.message(p0);
      }
    });
    // tv_sure is only made clickable; no field holds it, so unbind does not clear it.
    view = finder.findRequiredView(source, R.id.tv_sure, "method 'message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.message(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.et_tel = null;
    target.et_code = null;
    target.tv_code = null;
    target.et_password = null;
    target.iv_open = null;
  }
}
