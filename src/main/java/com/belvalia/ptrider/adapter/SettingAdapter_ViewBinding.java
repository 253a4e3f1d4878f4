/*
 * Uses one row view as the search root and assigns the two TextViews found there; each constructor
 * call overwrites the fields left by the previous one.
 */
package com.belvalia.ptrider.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalia.ptrider.R;

/**
 * Fills SettingAdapter's two view fields from a row view. unbind nulls them and throws on a
 * second call.
 */
public class SettingAdapter_ViewBinding implements Unbinder {
  private SettingAdapter target;

  /**
   * There is no decor-view constructor; the caller supplies the row view to search.
   */
  @UiThread
  public SettingAdapter_ViewBinding(SettingAdapter target, View source) {
    this.target = target;

    // Each lookup throws if the row lacks the id or the view is of another class.
    target.name_textView = Utils.findRequiredViewAsType(source, R.id.name_textView, "field 'name_textView'", TextView.class);
    target.state_textView = Utils.findRequiredViewAsType(source, R.id.state_textView, "field 'state_textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeat call is detected.
    this.target = null;

    target.name_textView = null;
    target.state_textView = null;
  }
}
