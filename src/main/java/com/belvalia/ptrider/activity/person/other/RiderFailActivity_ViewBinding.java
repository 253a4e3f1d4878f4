/*
 * Finds RiderFailActivity's state and reason texts and routes clicks on title_back and
 * submit_textView to the shared onViewClicked. unbind nulls the two text fields and detaches both
 * listeners. A second call throws because target was already cleared.
 */
package com.belvalia.ptrider.activity.person.other;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalia.ptrider.R;

/**
 * Binds RiderFailActivity's two texts and sends back and resubmit to onViewClicked.
 */
public class RiderFailActivity_ViewBinding implements Unbinder {
  private RiderFailActivity target;

  /**
   * The title_back view, kept for detaching its listener in unbind.
   */
  private View view7f0a00f6;

  /**
   * The submit_textView view, kept for the same reason.
   */
  private View view7f0a00ad;

  @UiThread
  public RiderFailActivity_ViewBinding(RiderFailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RiderFailActivity_ViewBinding(final RiderFailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view class throws here, at bind time.
    target.state_textView = Utils.findRequiredViewAsType(source, R.id.state_textView, "field 'state_textView'", TextView.class);
    target.reason_textView = Utils.findRequiredViewAsType(source, R.id.reason_textView, "field 'reason_textView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    view7f0a00f6 = view;
    // The debouncing listener ignores a click that comes before the previous click's re-enable has
    // run on the main thread, which limits repeated resubmit taps.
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
    RiderFailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.state_textView = null;
    target.reason_textView = null;

    // Listeners are removed before the fields are nulled, since the fields are the only path to
    // those views.
    view7f0a00f6.setOnClickListener(null);
    view7f0a00f6 = null;
    view7f0a00ad.setOnClickListener(null);
    view7f0a00ad = null;
  }
}
