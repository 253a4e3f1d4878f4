/*
 * Connects PersonAdapter's icon, name and state views to its fields from the row view passed in,
 * and sets those three fields back to null on unbind.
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

public class PersonAdapter_ViewBinding implements Unbinder {
  private PersonAdapter target;

  @UiThread
  public PersonAdapter_ViewBinding(PersonAdapter target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws, and the message names the field.
    target.icon_imageView = Utils.findRequiredViewAsType(source, R.id.icon_imageView, "field 'icon_imageView'", ImageView.class);
    target.name_textView = Utils.findRequiredViewAsType(source, R.id.name_textView, "field 'name_textView'", TextView.class);
    target.state_textView = Utils.findRequiredViewAsType(source, R.id.state_textView, "field 'state_textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonAdapter target = this.target;
    // Unbinding twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon_imageView = null;
    target.name_textView = null;
    target.state_textView = null;
  }
}
