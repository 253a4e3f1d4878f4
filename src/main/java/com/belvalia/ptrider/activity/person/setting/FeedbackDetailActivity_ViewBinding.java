/*
 * Looks up the nine views FeedbackDetailActivity uses from its layout and assigns them to the
 * matching fields; no click handlers are installed. findRequiredViewAsType is given the field name
 * for its error text if a view is missing or of the wrong type. unbind clears each field and the
 * target reference, and a second call throws.
 */
package com.belvalia.ptrider.activity.person.setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalia.ptrider.R;
import com.belvalia.ptrider.untils.MultiImageView;

public class FeedbackDetailActivity_ViewBinding implements Unbinder {
  private FeedbackDetailActivity target;

  @UiThread
  public FeedbackDetailActivity_ViewBinding(FeedbackDetailActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackDetailActivity_ViewBinding(FeedbackDetailActivity target, View source) {
    this.target = target;

    // All lookups finish inside ButterKnife.bind in onCreate, so the fields are set before network
    // and reloadInfo use them.
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", RelativeLayout.class);
    target.multiImageView = Utils.findRequiredViewAsType(source, R.id.multiImageView, "field 'multiImageView'", MultiImageView.class);
    target.reply_layout = Utils.findRequiredViewAsType(source, R.id.reply_layout, "field 'reply_layout'", RelativeLayout.class);
    target.reply_time_textView = Utils.findRequiredViewAsType(source, R.id.reply_time_textView, "field 'reply_time_textView'", TextView.class);
    target.reply_content_textView = Utils.findRequiredViewAsType(source, R.id.reply_content_textView, "field 'reply_content_textView'", TextView.class);
    target.ts_time_textView = Utils.findRequiredViewAsType(source, R.id.ts_time_textView, "field 'ts_time_textView'", TextView.class);
    target.title_textView = Utils.findRequiredViewAsType(source, R.id.title_textView, "field 'title_textView'", TextView.class);
    target.content_textView = Utils.findRequiredViewAsType(source, R.id.content_textView, "field 'content_textView'", TextView.class);
    target.p_layout = Utils.findRequiredViewAsType(source, R.id.p_layout, "field 'p_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the guard above reject any later call.
    this.target = null;

    target.content_layout = null;
    target.multiImageView = null;
    target.reply_layout = null;
    target.reply_time_textView = null;
    target.reply_content_textView = null;
    target.ts_time_textView = null;
    target.title_textView = null;
    target.content_textView = null;
    target.p_layout = null;
  }
}
