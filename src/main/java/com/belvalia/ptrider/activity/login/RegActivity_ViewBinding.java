/*
 * Binds RegActivity's views and clicks: the constructor looks up six views under the source view
 * and assigns them to the activity's fields. It also gives code_textView, area_layout and
 * reg_textView click listeners that forward to onViewClicked through DebouncingOnClickListener.
 * The clickable views are kept in the view7f fields so that unbind can detach their listeners
 * after nulling every bound field.
 */
package com.belvalia.ptrider.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalia.ptrider.R;

public class RegActivity_ViewBinding implements Unbinder {
  private RegActivity target;

  private View view7f0800c3;

  private View view7f080070;

  private View view7f080255;

  public RegActivity_ViewBinding(RegActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public RegActivity_ViewBinding(final RegActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view has another type.
    target.area_textView = Utils.findRequiredViewAsType(source, R.id.area_textView, "field 'area_textView'", TextView.class);
    target.name_editText = Utils.findRequiredViewAsType(source, R.id.name_editText, "field 'name_editText'", EditText.class);
    target.tel_editText = Utils.findRequiredViewAsType(source, R.id.tel_editText, "field 'tel_editText'", EditText.class);
    target.code_editText = Utils.findRequiredViewAsType(source, R.id.code_editText, "field 'code_editText'", EditText.class);
    target.password_editText = Utils.findRequiredViewAsType(source, R.id.password_editText, "field 'password_editText'", EditText.class);
    // code_textView is both a bound field and a click target, so it is found once, cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.code_textView, "field 'code_textView' and method 'onViewClicked'");
    target.code_textView = Utils.castView(view, R.id.code_textView, "field 'code_textView'", TextView.class);
    view7f0800c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.area_layout, "method 'onViewClicked'");
    view7f080070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reg_textView, "method 'onViewClicked'");
    view7f080255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call before anything else
    // is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.area_textView = null;
    target.name_editText = null;
    target.tel_editText = null;
    target.code_editText = null;
    target.password_editText = null;
    target.code_textView = null;

    view7f0800c3.setOnClickListener(null);
    view7f0800c3 = null;
    view7f080070.setOnClickListener(null);
    view7f080070 = null;
    view7f080255.setOnClickListener(null);
    view7f080255 = null;
  }
}
