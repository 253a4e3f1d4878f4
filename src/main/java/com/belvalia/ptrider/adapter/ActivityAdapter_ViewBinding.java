/*
 * Binder that ButterKnife.bind(adapter, row) creates for ActivityAdapter. The constructor looks up
 * four required text views in the given row and writes them into the adapter's fields. unbind
 * nulls those fields once and throws on a second call.
 */
package com.belvalia.ptrider.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalia.ptrider.R;

public class ActivityAdapter_ViewBinding implements Unbinder {
  private ActivityAdapter target;

  /**
   * A new instance is made for every row passed to ButterKnife.bind, and each one overwrites the
   * same four adapter fields with that row's views.
   */
  public ActivityAdapter_ViewBinding(ActivityAdapter target, View source) {
    this.target = target;

    target.t_textView = Utils.findRequiredViewAsType(source, R.id.t_textView, "field 't_textView'", TextView.class);
    target.time_textView = Utils.findRequiredViewAsType(source, R.id.time_textView, "field 'time_textView'", TextView.class);
    target.content_textView = Utils.findRequiredViewAsType(source, R.id.content_textView, "field 'content_textView'", TextView.class);
    target.p_textView = Utils.findRequiredViewAsType(source, R.id.p_textView, "field 'p_textView'", TextView.class);
  }

  @Override
  public void unbind() {
    ActivityAdapter target = this.target;
    // A null target means these bindings were already cleared, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Leaves the adapter's fields null until the next bind assigns them again.
    target.t_textView = null;
    target.time_textView = null;
    target.content_textView = null;
    target.p_textView = null;
  }
}
