/*
 * Fills IntegralActivity's jf_textView from the view tree and forwards back-button clicks to
 * onViewClicked; unbind reverses both and throws if called twice.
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
 * Binds IntegralActivity's points text and its back button.
 */
public class IntegralActivity_ViewBinding implements Unbinder {
  private IntegralActivity target;

  /**
   * Holds the title_back view so unbind can remove its listener.
   */
  private View view7f0a00f6;

  @UiThread
  public IntegralActivity_ViewBinding(IntegralActivity target) {
    // Uses the window's decor view as root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralActivity_ViewBinding(final IntegralActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if jf_textView is missing or not a TextView.
    target.jf_textView = Utils.findRequiredViewAsType(source, R.id.jf_textView, "field 'jf_textView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    view7f0a00f6 = view;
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
    IntegralActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jf_textView = null;

    view7f0a00f6.setOnClickListener(null);
    view7f0a00f6 = null;
  }
}
