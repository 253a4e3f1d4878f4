/*
 * Fills MainActivity's pager and four bottom-bar TextView fields from a root view, and routes a
 * tap on any of the four bar items to MainActivity.onViewClicked. The four tapped views are also
 * kept in the view7f0a0107 to view7f0a010a fields so that unbind can remove their click listeners
 * again. unbind also nulls the activity's fields and throws when called a second time.
 */
package com.belvalia.ptrider.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalia.ptrider.untils.NoScrollViewPager;
import com.belvalia.ptrider.R;

/**
 * Binds MainActivity's pager and the four bottom-bar items; a tap on an item goes to onViewClicked.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and unbind relies on that to refuse a second call.
   */
  private MainActivity target;

  private View view7f0a0107;

  private View view7f0a0108;

  private View view7f0a0109;

  private View view7f0a010a;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the whole window from the decor view down, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The pager gets no click listener, so it is found and cast in one step and no view field
    // keeps it.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    // The message names both the field and the click method, and it is used only if the layout
    // lacks this view.
    view = Utils.findRequiredView(source, R.id.home_textView, "field 'home_textView' and method 'onViewClicked'");
    target.home_textView = Utils.castView(view, R.id.home_textView, "field 'home_textView'", TextView.class);
    view7f0a0107 = view;
    // Each bar item gets its own debounced listener, and each passes the tapped view on, so
    // onViewClicked tells the items apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delivery_textView, "field 'delivery_textView' and method 'onViewClicked'");
    target.delivery_textView = Utils.castView(view, R.id.delivery_textView, "field 'delivery_textView'", TextView.class);
    view7f0a0108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.receiving_textView, "field 'receiving_textView' and method 'onViewClicked'");
    target.receiving_textView = Utils.castView(view, R.id.receiving_textView, "field 'receiving_textView'", TextView.class);
    view7f0a0109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_textView, "field 'person_textView' and method 'onViewClicked'");
    target.person_textView = Utils.castView(view, R.id.person_textView, "field 'person_textView'", TextView.class);
    view7f0a010a = view;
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
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind fails at the check above.
    this.target = null;

    target.viewPager = null;
    target.home_textView = null;
    target.delivery_textView = null;
    target.receiving_textView = null;
    target.person_textView = null;

    // The anonymous listeners hold the activity through target, so removing them drops that
    // reference.
    view7f0a0107.setOnClickListener(null);
    view7f0a0107 = null;
    view7f0a0108.setOnClickListener(null);
    view7f0a0108 = null;
    view7f0a0109.setOnClickListener(null);
    view7f0a0109 = null;
    view7f0a010a.setOnClickListener(null);
    view7f0a010a = null;
  }
}
