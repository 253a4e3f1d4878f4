/*
 * ButterKnife view binding for ModifyPhoneActivity. The constructor looks up every bound view in a
 * source view, which is the window's decor view by default. It gives both code buttons and the
 * submit view a debouncing click listener that calls onViewClicked. A required view missing from
 * the layout makes binding fail. unbind clears all six fields and the three listeners, and throws
 * IllegalStateException when called a second time.
 */
package com.belvalia.ptrider.activity.person.info;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalia.ptrider.R;

public class ModifyPhoneActivity_ViewBinding implements Unbinder {
  private ModifyPhoneActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View view7f0800bf;

  private View view7f0800c0;

  private View view7f0802bd;

  public ModifyPhoneActivity_ViewBinding(ModifyPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPhoneActivity_ViewBinding(final ModifyPhoneActivity target, View source) {
    this.target = target;

    View view;
    // codeButton is both a bound field and a click target. It is found once, cast to TextView for
    // the field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.codeButton, "field 'codeButton' and method 'onViewClicked'");
    target.codeButton = Utils.castView(view, R.id.codeButton, "field 'codeButton'", TextView.class);
    view7f0800bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.codeButton1, "field 'codeButton1' and method 'onViewClicked'");
    target.codeButton1 = Utils.castView(view, R.id.codeButton1, "field 'codeButton1'", TextView.class);
    view7f0800c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tel_textView = Utils.findRequiredViewAsType(source, R.id.tel_textView, "field 'tel_textView'", TextView.class);
    target.code_editText = Utils.findRequiredViewAsType(source, R.id.code_editText, "field 'code_editText'", EditText.class);
    target.new_tel_editText = Utils.findRequiredViewAsType(source, R.id.new_tel_editText, "field 'new_tel_editText'", EditText.class);
    target.new_code_editText = Utils.findRequiredViewAsType(source, R.id.new_code_editText, "field 'new_code_editText'", EditText.class);
    // The submit view is only a click target; the activity has no field for it.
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
    ModifyPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so that a repeated unbind fails at the check above rather than
    // touching views that were already cleared.
    this.target = null;

    target.codeButton = null;
    target.codeButton1 = null;
    target.tel_textView = null;
    target.code_editText = null;
    target.new_tel_editText = null;
    target.new_code_editText = null;

    view7f0800bf.setOnClickListener(null);
    view7f0800bf = null;
    view7f0800c0.setOnClickListener(null);
    view7f0800c0 = null;
    view7f0802bd.setOnClickListener(null);
    view7f0802bd = null;
  }
}
