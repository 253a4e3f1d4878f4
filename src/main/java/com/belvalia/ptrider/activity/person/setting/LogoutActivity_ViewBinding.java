/*
 * Wires LogoutActivity's three clickable views (back, cancel and confirm) to one onViewClicked. No
 * fields of the activity are bound, so unbind only detaches the three listeners after clearing
 * target, and throws if target is already null.
 */
package com.belvalia.ptrider.activity.person.setting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalia.ptrider.R;

/**
 * Sends LogoutActivity's back, cancel and confirm clicks to onViewClicked.
 */
public class LogoutActivity_ViewBinding implements Unbinder {
  private LogoutActivity target;

  /**
   * The title_back view, kept so unbind can detach its listener.
   */
  private View view7f0a00f6;

  /**
   * The cancel_textView view, kept for the same reason.
   */
  private View view7f0a0105;

  /**
   * The submit_textView view, kept for the same reason.
   */
  private View view7f0a00ad;

  @UiThread
  public LogoutActivity_ViewBinding(LogoutActivity target) {
    // Searches the decor view, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogoutActivity_ViewBinding(final LogoutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    view7f0a00f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_textView, "method 'onViewClicked'");
    view7f0a0105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Debounced like the others, so a click that comes before the previous one is re-enabled on
    // the main thread is ignored, which limits repeated confirms.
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
    LogoutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f0a00f6.setOnClickListener(null);
    view7f0a00f6 = null;
    view7f0a0105.setOnClickListener(null);
    view7f0a0105 = null;
    view7f0a00ad.setOnClickListener(null);
    view7f0a00ad = null;
  }
}
