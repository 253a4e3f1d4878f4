/*
 * Connects MemSListAdapter's four row views to its fields. The constructor finds each view in the
 * given row view and stores it on the adapter, and unbind sets all four back to null.
 */
package com.belvalia.ptrider.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalia.ptrider.R;

public class MemSListAdapter_ViewBinding implements Unbinder {
  private MemSListAdapter target;

  @UiThread
  public MemSListAdapter_ViewBinding(MemSListAdapter target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row view lacks this id or the view is not an ImageView,
    // and the quoted field text goes into that error message.
    target.head_imageView = Utils.findRequiredViewAsType(source, R.id.head_imageView, "field 'head_imageView'", ImageView.class);
    target.name_textView = Utils.findRequiredViewAsType(source, R.id.name_textView, "field 'name_textView'", TextView.class);
    target.tel_textView = Utils.findRequiredViewAsType(source, R.id.tel_textView, "field 'tel_textView'", TextView.class);
    target.time_textView = Utils.findRequiredViewAsType(source, R.id.time_textView, "field 'time_textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemSListAdapter target = this.target;
    // Only the first unbind succeeds, because it sets target to null and any later call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head_imageView = null;
    target.name_textView = null;
    target.tel_textView = null;
    target.time_textView = null;
  }
}
