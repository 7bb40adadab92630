/*
 * Wires RegisterActivity's views. Each of the seven fields is found by id with findRequiredView
 * and cast into the matching field. Five views get a click listener that calls target.message with
 * the clicked view: tv_code, iv_open, iv_select, tv_register and tv_xieyi. All five clicks
 * therefore go through the one switch in message. unbind clears the seven fields but leaves the
 * listeners on the views.
 */
package com.ixvafen.zsedu.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.zsedu.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.et_tel, "field 'et_tel'");
    target.et_tel = finder.castView(view, R.id.et_tel, "field 'et_tel'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'et_code'");
    target.et_code = finder.castView(view, R.id.et_code, "field 'et_code'");
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'message'");
    target.tv_code = finder.castView(view, R.id.tv_code, "field 'tv_code'");
    // ButterKnife's DebouncingOnClickListener suppresses repeated clicks in quick succession, so a
    // rapid double tap on the code button reaches message once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_password, "field 'et_password'");
    target.et_password = finder.castView(view, R.id.et_password, "field 'et_password'");
    view = finder.findRequiredView(source, R.id.iv_open, "field 'iv_open' and method 'message'");
    target.iv_open = finder.castView(view, R.id.iv_open, "field 'iv_open'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_select, "field 'iv_select' and method 'message'");
    target.iv_select = finder.castView(view, R.id.iv_select, "field 'iv_select'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    // tv_register and tv_xieyi are only click targets, not fields, so they are looked up for the
    // listener but never stored on the activity.
    view = finder.findRequiredView(source, R.id.tv_register, "method 'message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_xieyi, "method 'message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After unbind, activity code that touches these fields must null-check them, as the countdown
    // callbacks do for tv_code.
    target.et_name = null;
    target.et_tel = null;
    target.et_code = null;
    target.tv_code = null;
    target.et_password = null;
    target.iv_open = null;
    target.iv_select = null;
  }
}
