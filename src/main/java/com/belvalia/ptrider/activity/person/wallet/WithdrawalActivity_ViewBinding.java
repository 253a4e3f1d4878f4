/*
 * Connects WithdrawalActivity's three view fields and its two click targets to views found under a
 * root view; the one-argument constructor uses the window's decor view as that root. all_textView
 * and submit_textView both forward to onViewClicked through DebouncingOnClickListener. The two
 * click views are kept in fields so unbind can remove their listeners later.
 */
package com.belvalia.ptrider.activity.person.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalia.ptrider.R;

public class WithdrawalActivity_ViewBinding implements Unbinder {
  private WithdrawalActivity target;

  private View view2131230828;

  private View view2131231421;

  public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * ButterKnife's findRequired methods throw when an id is absent from the root, so every listed
   * view must exist in the layout.
   */
  public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
    this.target = target;

    View view;
    target.sx_textView = Utils.findRequiredViewAsType(source, R.id.sx_textView, "field 'sx_textView'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    target.m_textView = Utils.findRequiredViewAsType(source, R.id.m_textView, "field 'm_textView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.all_textView, "method 'onViewClicked'");
    view2131230828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_textView, "method 'onViewClicked'");
    view2131231421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawalActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sx_textView = null;
    target.editText = null;
    target.m_textView = null;

    view2131230828.setOnClickListener(null);
    view2131230828 = null;
    view2131231421.setOnClickListener(null);
    view2131231421 = null;
  }
}
