/*
 * Fills PriceDifActivity's order number, prepaid amount, amount input and photo views from a root
 * view, and routes taps on the photo, the back button and submit to onViewClicked. The three
 * tapped views stay in fields so that unbind can remove their listeners. unbind also nulls the
 * view fields and throws when called twice.
 */
package com.belvalia.ptrider.activity.delivery;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalia.ptrider.R;

/**
 * Binds PriceDifActivity's views and sends three click targets to onViewClicked.
 */
public class PriceDifActivity_ViewBinding implements Unbinder {
  private PriceDifActivity target;

  private View view7f0a0121;

  private View view7f0a00f6;

  private View view7f0a00ad;

  @UiThread
  public PriceDifActivity_ViewBinding(PriceDifActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PriceDifActivity_ViewBinding(final PriceDifActivity target, View source) {
    this.target = target;

    View view;
    target.orderNumber_textView = Utils.findRequiredViewAsType(source, R.id.orderNumber_textView, "field 'orderNumber_textView'", TextView.class);
    target.yf_textView = Utils.findRequiredViewAsType(source, R.id.yf_textView, "field 'yf_textView'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    // The photo view is both a field and a click target, so it is found once, then cast and given
    // a listener.
    view = Utils.findRequiredView(source, R.id.pic_imageView, "field 'pic_imageView' and method 'onViewClicked'");
    target.pic_imageView = Utils.castView(view, R.id.pic_imageView, "field 'pic_imageView'", ImageView.class);
    view7f0a0121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back and submit are only click targets, so no activity field receives them, only the fields
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    view7f0a00f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_textView, "method 'onViewClicked'");
    view7f0a00ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceDifActivity target = this.target;
    // target is nulled right after this check, so only the first call gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderNumber_textView = null;
    target.yf_textView = null;
    target.editText = null;
    target.pic_imageView = null;

    // The listeners hold the activity through target, so removing them drops that reference.
    view7f0a0121.setOnClickListener(null);
    view7f0a0121 = null;
    view7f0a00f6.setOnClickListener(null);
    view7f0a00f6 = null;
    view7f0a00ad.setOnClickListener(null);
    view7f0a00ad = null;
  }
}
