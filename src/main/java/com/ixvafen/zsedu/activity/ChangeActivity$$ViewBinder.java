/*
 * Connects ChangeActivity's phone label, code and password inputs and visibility icons to their
 * fields. It also attaches debouncing click listeners so that tv_code, iv_open, iv_opens and
 * tv_sure all call the single message method, which switches on the view id. unbind clears the
 * seven bound fields; tv_sure has no field and so nothing to clear.
 */
package com.ixvafen.zsedu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.zsedu.R;

public class ChangeActivity$$ViewBinder<T extends ChangeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tel, "field 'tv_tel'");
    target.tv_tel = finder.castView(view, R.id.tv_tel, "field 'tv_tel'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'et_code'");
    target.et_code = finder.castView(view, R.id.et_code, "field 'et_code'");
    // The description string names both the field and the method, since it is what appears in the
    // error if the view is missing.
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'message'");
    target.tv_code = finder.castView(view, R.id.tv_code, "field 'tv_code'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.message(view);
      }
    });
    view = finder.findRequiredView(source, R.id.et_password, "field 'et_password'");
    target.et_password = finder.castView(view, R.id.et_password, "field 'et_password'");
    view = finder.findRequiredView(source, R.id.et_passwords, "field 'et_passwords'");
    target.et_passwords = finder.castView(view, R.id.et_passwords, "field 'et_passwords'");
    view = finder.findRequiredView(source, R.id.iv_open, "field 'iv_open' and method 'message'");
    target.iv_open = finder.castView(view, R.id.iv_open, "field 'iv_open'");
    // Each listener passes the tapped view, letting message tell the four sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.message(view);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_opens, "field 'iv_opens' and method 'message'");
    target.iv_opens = finder.castView(view, R.id.iv_opens, "field 'iv_opens'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.message(view);
      }
    });
    // tv_sure is only looked up for its click listener and is not stored in the target.
    view = finder.findRequiredView(source, R.id.tv_sure, "method 'message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.message(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Fields are cleared after unbinding, which is why ChangeActivity's timer checks tv_code for
    // null.
    target.tv_tel = null;
    target.et_code = null;
    target.tv_code = null;
    target.et_password = null;
    target.et_passwords = null;
    target.iv_open = null;
    target.iv_opens = null;
  }
}
