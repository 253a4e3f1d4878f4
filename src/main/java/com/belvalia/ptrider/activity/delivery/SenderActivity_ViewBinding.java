/*
 * Connects SenderActivity to its layout. The constructor looks up each required view, stores it in
 * the activity's fields and routes the clicks of five views to onViewClicked, keeping those five
 * views in its own fields. unbind undoes all of this and may be called only once.
 */
package com.belvalia.ptrider.activity.delivery;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalia.ptrider.R;

public class SenderActivity_ViewBinding implements Unbinder {
  private SenderActivity target;

  private View view2131231075;

  private View view2131231243;

  private View view2131230931;

  private View view2131230930;

  private View view2131231421;

  public SenderActivity_ViewBinding(SenderActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout, which
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SenderActivity_ViewBinding(final SenderActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the view is absent or has the wrong type; the quoted text
    // names the field in that error.
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", RelativeLayout.class);
    target.shou_address_textView = Utils.findRequiredViewAsType(source, R.id.shou_address_textView, "field 'shou_address_textView'", TextView.class);
    target.shou_info_textView = Utils.findRequiredViewAsType(source, R.id.shou_info_textView, "field 'shou_info_textView'", TextView.class);
    target.fa_address_textView = Utils.findRequiredViewAsType(source, R.id.fa_address_textView, "field 'fa_address_textView'", TextView.class);
    target.fa_info_textView = Utils.findRequiredViewAsType(source, R.id.fa_info_textView, "field 'fa_info_textView'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    // One lookup serves both the kd_imageView field and its click handler, and castView then
    // checks the type.
    view = Utils.findRequiredView(source, R.id.kd_imageView, "field 'kd_imageView' and method 'onViewClicked'");
    target.kd_imageView = Utils.castView(view, R.id.kd_imageView, "field 'kd_imageView'", ImageView.class);
    // The view is kept so that unbind can detach its listener.
    view2131231075 = view;
    // The debouncing listeners share one enabled flag, so after a click on any of these views,
    // further clicks are dropped until the main thread has run again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_imageView, "field 'pay_imageView' and method 'onViewClicked'");
    target.pay_imageView = Utils.castView(view, R.id.pay_imageView, "field 'pay_imageView'", ImageView.class);
    view2131231243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The copy and submit views are bound only for their clicks and have no field in the activity.
    view = Utils.findRequiredView(source, R.id.copy_shou_textView, "method 'onViewClicked'");
    view2131230931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_fa_textView, "method 'onViewClicked'");
    view2131230930 = view;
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
    SenderActivity target = this.target;
    // Because target is set to null first, a second unbind call fails here instead of clearing
    // everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and listeners removes the references between the views and the activity
    // once unbinding is done.
    target.content_layout = null;
    target.shou_address_textView = null;
    target.shou_info_textView = null;
    target.fa_address_textView = null;
    target.fa_info_textView = null;
    target.editText = null;
    target.kd_imageView = null;
    target.pay_imageView = null;

    view2131231075.setOnClickListener(null);
    view2131231075 = null;
    view2131231243.setOnClickListener(null);
    view2131231243 = null;
    view2131230931.setOnClickListener(null);
    view2131230931 = null;
    view2131230930.setOnClickListener(null);
    view2131230930 = null;
    view2131231421.setOnClickListener(null);
    view2131231421 = null;
  }
}
