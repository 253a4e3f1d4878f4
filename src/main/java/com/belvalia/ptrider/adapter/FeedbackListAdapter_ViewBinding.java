/*
 * Binder that ButterKnife.bind(adapter, row) creates for FeedbackListAdapter. The constructor
 * looks up eight required views in the given row and writes them into the adapter's fields. unbind
 * nulls the same eight fields once and throws on a second call.
 */
package com.belvalia.ptrider.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalia.ptrider.R;

public class FeedbackListAdapter_ViewBinding implements Unbinder {
  private FeedbackListAdapter target;

  /**
   * Each row bind builds a new instance that overwrites the shared adapter fields with that row's
   * views; the row layout must hold every id below with the expected class.
   */
  public FeedbackListAdapter_ViewBinding(FeedbackListAdapter target, View source) {
    this.target = target;

    target.des_textView = Utils.findRequiredViewAsType(source, R.id.des_textView, "field 'des_textView'", TextView.class);
    target.r_textView = Utils.findRequiredViewAsType(source, R.id.r_textView, "field 'r_textView'", TextView.class);
    // state_imageView is checked against ImageView and reply_layout against RelativeLayout, so the
    // layout has to use those classes or subclasses of them.
    target.state_imageView = Utils.findRequiredViewAsType(source, R.id.state_imageView, "field 'state_imageView'", ImageView.class);
    target.time_textView = Utils.findRequiredViewAsType(source, R.id.time_textView, "field 'time_textView'", TextView.class);
    target.title_textView = Utils.findRequiredViewAsType(source, R.id.title_textView, "field 'title_textView'", TextView.class);
    target.content_textView = Utils.findRequiredViewAsType(source, R.id.content_textView, "field 'content_textView'", TextView.class);
    target.reply_textView = Utils.findRequiredViewAsType(source, R.id.reply_textView, "field 'reply_textView'", TextView.class);
    target.reply_layout = Utils.findRequiredViewAsType(source, R.id.reply_layout, "field 'reply_layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FeedbackListAdapter target = this.target;
    // A null target means the bindings were already cleared, so a second unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once nulled, these fields stay null until the next bind sets them, so convert must always
    // bind before it uses them.
    target.des_textView = null;
    target.r_textView = null;
    target.state_imageView = null;
    target.time_textView = null;
    target.title_textView = null;
    target.content_textView = null;
    target.reply_textView = null;
    target.reply_layout = null;
  }
}
