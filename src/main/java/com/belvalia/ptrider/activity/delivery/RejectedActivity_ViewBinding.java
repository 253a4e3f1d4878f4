/*
 * Fills RejectedActivity's reason field from a root view and routes taps on back and submit to
 * onViewClicked. unbind nulls the field, removes both listeners and throws on a second call.
 */
package com.belvalia.ptrider.activity.delivery;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalia.ptrider.R;

/**
 * Binds RejectedActivity's reason field and sends back and submit to onViewClicked.
 */
public class RejectedActivity_ViewBinding implements Unbinder {
  private RejectedActivity target;

  private View view7f0a00f6;

  private View view7f0a00ad;

  @UiThread
  public RejectedActivity_ViewBinding(RejectedActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RejectedActivity_ViewBinding(final RejectedActivity target, View source) {
    this.target = target;

    View view;
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    // Back is only a click target, so no activity field is set for it.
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
    RejectedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the rest, so a repeated unbind fails at the check above.
    this.target = null;

    target.editText = null;

    // The listeners hold the activity through target, so removing them drops that reference.
    view7f0a00f6.setOnClickListener(null);
    view7f0a00f6 = null;
    view7f0a00ad.setOnClickListener(null);
    view7f0a00ad = null;
  }
}
