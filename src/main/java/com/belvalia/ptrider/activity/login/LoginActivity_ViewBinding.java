/*
 * Connects LoginActivity's bound fields and its click handler to the views of its layout. The
 * constructor finds each required view by id, assigns eight fields with a type check, and gives
 * nine views a debouncing listener that forwards to onViewClicked. It keeps those nine views so
 * unbind can detach the listeners. unbind works once; a second call throws IllegalStateException.
 */
package com.belvalia.ptrider.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalia.ptrider.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is the marker that makes a repeated unbind fail.
   */
  private LoginActivity target;

  /**
   * These views carry listeners and are kept only so unbind can remove them.
   */
  private View switchTextViewView;
  private View codeTextViewView;
  private View checkLayoutView;
  private View wechatImageViewView;
  private View regTextViewView;
  private View forgetTextViewView;
  private View loginTextViewView;
  private View xyTextViewView;
  private View zcTextViewView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the window's decor view, so the layout must already be set; LoginActivity
    // calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Fails if the id is missing from the layout. The description string names both the field and
    // the handler, so the failure message shows what needed the view.
    view = Utils.findRequiredView(source, R.id.switch_textView, "field 'switch_textView' and method 'onViewClicked'");
    // Checks that the found view is a TextView before assigning it, which turns a mismatched
    // layout type into a clear failure.
    target.switch_textView = Utils.castView(view, R.id.switch_textView, "field 'switch_textView'", TextView.class);
    switchTextViewView = view;
    // Drops a click that arrives while an earlier click from one of these debounced views is still
    // pending, then passes the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are found and cast in one step and are not kept, because unbind
    // has no listener to clear on them.
    target.tel_editText = Utils.findRequiredViewAsType(source, R.id.tel_editText, "field 'tel_editText'", EditText.class);
    target.password_editText = Utils.findRequiredViewAsType(source, R.id.password_editText, "field 'password_editText'", EditText.class);
    target.code_editText = Utils.findRequiredViewAsType(source, R.id.code_editText, "field 'code_editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.code_textView, "field 'code_textView' and method 'onViewClicked'");
    target.code_textView = Utils.castView(view, R.id.code_textView, "field 'code_textView'", TextView.class);
    codeTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.password_layout = Utils.findRequiredViewAsType(source, R.id.password_layout, "field 'password_layout'", RelativeLayout.class);
    target.code_layout = Utils.findRequiredViewAsType(source, R.id.code_layout, "field 'code_layout'", RelativeLayout.class);
    target.check_imageView = Utils.findRequiredViewAsType(source, R.id.check_imageView, "field 'check_imageView'", ImageView.class);
    // check_layout and the views after it feed only the handler, so they get no target field, just
    // a saved reference and a listener.
    view = Utils.findRequiredView(source, R.id.check_layout, "method 'onViewClicked'");
    checkLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_imageView, "method 'onViewClicked'");
    wechatImageViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reg_textView, "method 'onViewClicked'");
    regTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_textView, "method 'onViewClicked'");
    forgetTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_textView, "method 'onViewClicked'");
    loginTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.xy_textView, "method 'onViewClicked'");
    xyTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zc_textView, "method 'onViewClicked'");
    zcTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the activity from holding views after unbinding.
    target.switch_textView = null;
    target.tel_editText = null;
    target.password_editText = null;
    target.code_editText = null;
    target.code_textView = null;
    target.password_layout = null;
    target.code_layout = null;
    target.check_imageView = null;

    // Removing each listener breaks the link from the views back to the activity before the
    // references are dropped.
    switchTextViewView.setOnClickListener(null);
    switchTextViewView = null;
    codeTextViewView.setOnClickListener(null);
    codeTextViewView = null;
    checkLayoutView.setOnClickListener(null);
    checkLayoutView = null;
    wechatImageViewView.setOnClickListener(null);
    wechatImageViewView = null;
    regTextViewView.setOnClickListener(null);
    regTextViewView = null;
    forgetTextViewView.setOnClickListener(null);
    forgetTextViewView = null;
    loginTextViewView.setOnClickListener(null);
    loginTextViewView = null;
    xyTextViewView.setOnClickListener(null);
    xyTextViewView = null;
    zcTextViewView.setOnClickListener(null);
    zcTextViewView = null;
  }
}
