/*
 * Puts FeedbackListActivity's RecyclerView and SmartRefreshLayout into its fields and forwards
 * right_textView clicks to onViewClicked. Both lookups throw when the id is missing or the view
 * has another class.
 */
package com.belvalia.ptrider.activity.person.setting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belvalia.ptrider.R;

/**
 * Binds FeedbackListActivity's list and refresh layout and sends clicks on right_textView to
 * onViewClicked. unbind() reverses every step done here.
 */
public class FeedbackListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind; null marks a binding already released.
   */
  private FeedbackListActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View viewRightTextView;

  @UiThread
  public FeedbackListActivity_ViewBinding(FeedbackListActivity target) {
    // The root is the decor view, so this constructor must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackListActivity_ViewBinding(final FeedbackListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.right_textView, "method 'onViewClicked'");
    viewRightTextView = view;
    // The anonymous listener captures target, so this view references the activity until unbind
    // removes it.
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
    FeedbackListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the list and refresh layout be collected with the window even while this
    // object lives.
    target.recyclerView = null;
    target.refreshLayout = null;

    viewRightTextView.setOnClickListener(null);
    viewRightTextView = null;
  }
}
