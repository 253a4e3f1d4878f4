/*
 * Binds SettingActivity's recyclerView and forwards title_back clicks to onViewClicked; unbind
 * undoes both.
 */
package com.belvalia.ptrider.activity.person.setting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalia.ptrider.R;

/**
 * Binds SettingActivity's list and its back button.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * The title_back view, kept so unbind can detach its listener.
   */
  private View view7f0a00f6;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if recyclerView is missing or not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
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
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first; a later call sees null and throws.
    this.target = null;

    target.recyclerView = null;

    view7f0a00f6.setOnClickListener(null);
    view7f0a00f6 = null;
  }
}
