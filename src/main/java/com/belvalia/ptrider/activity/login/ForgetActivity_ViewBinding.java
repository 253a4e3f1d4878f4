/*
 * Connects ForgetActivity to its layout. The four edit fields and the code button are stored in
 * the activity's fields, and the code and submit views get debounced click listeners that call
 * onViewClicked. unbind nulls those fields, detaches both listeners and throws if it is called
 * again. The one-argument constructor searches the window's decor view, so it must run after
 * setContentView.
 */
package com.belvalia.ptrider.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalia.ptrider.R;

public class ForgetActivity_ViewBinding implements Unbinder {
  private ForgetActivity target;

  private View view7f0800c3;

  private View view7f0802bd;

  public ForgetActivity_ViewBinding(ForgetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetActivity_ViewBinding(final ForgetActivity target, View source) {
    this.target = target;

    View view;
    target.tel_editText = Utils.findRequiredViewAsType(source, R.id.tel_editText, "field 'tel_editText'", EditText.class);
    target.code_editText = Utils.findRequiredViewAsType(source, R.id.code_editText, "field 'code_editText'", EditText.class);
    target.password_editText = Utils.findRequiredViewAsType(source, R.id.password_editText, "field 'password_editText'", EditText.class);
    target.sure_password_editText = Utils.findRequiredViewAsType(source, R.id.sure_password_editText, "field 'sure_password_editText'", EditText.class);
    // The code button is needed both as a field and as a click target, so it is found once and
    // reused for both.
    view = Utils.findRequiredView(source, R.id.code_textView, "field 'code_textView' and method 'onViewClicked'");
    // castView fails with an exception if the view under this id is not a TextView.
    target.code_textView = Utils.castView(view, R.id.code_textView, "field 'code_textView'", TextView.class);
    view7f0800c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_textView, "method 'onViewClicked'");
    view7f0802bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetActivity target = this.target;
    // A second unbind throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tel_editText = null;
    target.code_editText = null;
    target.password_editText = null;
    target.sure_password_editText = null;
    target.code_textView = null;

    // Clearing the listeners removes their hold on the old activity.
    view7f0800c3.setOnClickListener(null);
    view7f0800c3 = null;
    view7f0802bd.setOnClickListener(null);
    view7f0802bd = null;
  }
}
