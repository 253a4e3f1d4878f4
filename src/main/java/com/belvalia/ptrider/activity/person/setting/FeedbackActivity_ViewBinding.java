/*
 * Connects FeedbackActivity to its layout. The constructor looks up the title field, the content
 * field and the photo grid, and routes taps on the submit view to onViewClicked through a
 * debouncing listener. unbind clears those fields and the click listener, and may run only once.
 */
package com.belvalia.ptrider.activity.person.setting;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalia.ptrider.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * Kept so that unbind can detach the click listener it installed.
   */
  private View view7f0802bd;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // With no explicit root, lookups search the activity window's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.title_editText = Utils.findRequiredViewAsType(source, R.id.title_editText, "field 'title_editText'", EditText.class);
    target.content_editText = Utils.findRequiredViewAsType(source, R.id.content_editText, "field 'content_editText'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.submit_textView, "method 'onViewClicked'");
    view7f0802bd = view;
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
    FeedbackActivity target = this.target;
    // The first unbind clears target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_editText = null;
    target.content_editText = null;
    target.recyclerView = null;

    view7f0802bd.setOnClickListener(null);
    view7f0802bd = null;
  }
}
