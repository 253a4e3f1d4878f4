/*
 * Looks up the title text and the web view in the activity's window and stores them in its fields.
 * It also attaches a debounced listener to the back button that calls onViewClicked. unbind clears
 * the fields and the listener, and throws if it is called twice.
 */
package com.belvalia.ptrider.base;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalia.ptrider.R;

/**
 * Binds WebActivity's title and web view and its back button.
 */
public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  /**
   * The back button has no field in the activity, so this reference is the only way unbind can
   * reach it to remove the listener.
   */
  private View view7f0a00f6;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    target.title_nav = Utils.findRequiredViewAsType(source, R.id.title_nav, "field 'title_nav'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // Only the method is named in the error text, because this view fills no field and is kept
    // solely in view7f0a00f6.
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
    WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_nav = null;
    target.webView = null;

    view7f0a00f6.setOnClickListener(null);
    view7f0a00f6 = null;
  }
}
