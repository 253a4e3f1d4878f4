/*
 * Connects MessageAdapter's two row text views to its fields from a given row view, and clears
 * them again in unbind. A binding can be unbound only once.
 */
package com.belvalia.ptrider.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalia.ptrider.R;

public class MessageAdapter_ViewBinding implements Unbinder {
  private MessageAdapter target;

  @UiThread
  public MessageAdapter_ViewBinding(MessageAdapter target, View source) {
    this.target = target;

    // Each lookup throws if the row view lacks the id or the view is not a TextView.
    target.content_textView = Utils.findRequiredViewAsType(source, R.id.content_textView, "field 'content_textView'", TextView.class);
    target.time_textView = Utils.findRequiredViewAsType(source, R.id.time_textView, "field 'time_textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageAdapter target = this.target;
    // A repeated unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content_textView = null;
    target.time_textView = null;
  }
}
