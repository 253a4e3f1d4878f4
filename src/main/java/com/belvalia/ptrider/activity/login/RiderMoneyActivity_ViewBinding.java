/*
 * Connects RiderMoneyActivity to its layout. The constructor fills the activity's two ImageView
 * fields and one TextView field from the view tree. It attaches click listeners to the submit,
 * Alipay and WeChat views, and each listener forwards to onViewClicked. Each clicked view is kept
 * in a field so that unbind can detach its listener. unbind clears everything and may run only
 * once per binding.
 */
package com.belvalia.ptrider.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalia.ptrider.R;

public class RiderMoneyActivity_ViewBinding implements Unbinder {
  private RiderMoneyActivity target;

  private View view2131231421;

  private View view2131230826;

  private View view2131231542;

  public RiderMoneyActivity_ViewBinding(RiderMoneyActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public RiderMoneyActivity_ViewBinding(final RiderMoneyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The
    // description string names the field in that error.
    target.wechat_imageView = Utils.findRequiredViewAsType(source, R.id.wechat_imageView, "field 'wechat_imageView'", ImageView.class);
    target.alipay_imageView = Utils.findRequiredViewAsType(source, R.id.alipay_imageView, "field 'alipay_imageView'", ImageView.class);
    target.money_textView = Utils.findRequiredViewAsType(source, R.id.money_textView, "field 'money_textView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_textView, "method 'onViewClicked'");
    view2131231421 = view;
    // DebouncingOnClickListener drops rapid repeat taps before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alipay_layout, "method 'onViewClicked'");
    view2131230826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_layout, "method 'onViewClicked'");
    view2131231542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RiderMoneyActivity target = this.target;
    // target is nulled right after this check, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wechat_imageView = null;
    target.alipay_imageView = null;
    target.money_textView = null;

    // Removes each listener so the views no longer hold the activity, then drops the view
    // reference.
    view2131231421.setOnClickListener(null);
    view2131231421 = null;
    view2131230826.setOnClickListener(null);
    view2131230826 = null;
    view2131231542.setOnClickListener(null);
    view2131231542 = null;
  }
}
