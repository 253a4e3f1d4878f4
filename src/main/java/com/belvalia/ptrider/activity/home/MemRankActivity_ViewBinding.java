/*
 * Binds MemRankActivity's annotated fields and onViewClicked handler to views found under a root
 * view, and unbind reverses this. The single-argument constructor takes the activity window's
 * decor view as that root, so setContentView must already have run. The three tab views are stored
 * so their click listeners can be removed later.
 */
package com.belvalia.ptrider.activity.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belvalia.ptrider.R;

public class MemRankActivity_ViewBinding implements Unbinder {
  private MemRankActivity target;

  private View cityView;
  private View quView;
  private View townView;

  public MemRankActivity_ViewBinding(MemRankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemRankActivity_ViewBinding(final MemRankActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field and method in this text, if no view with this id is in the layout.
    view = Utils.findRequiredView(source, R.id.city_textView, "field 'city_textView' and method 'onViewClicked'");
    target.city_textView = Utils.castView(view, R.id.city_textView, "field 'city_textView'", TextView.class);
    cityView = view;
    // The three tabs share one onViewClicked, which switches on the view id. The debouncing
    // listener drops a repeat click that arrives in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qu_textView, "field 'qu_textView' and method 'onViewClicked'");
    target.qu_textView = Utils.castView(view, R.id.qu_textView, "field 'qu_textView'", TextView.class);
    quView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.town_textView, "field 'town_textView' and method 'onViewClicked'");
    target.town_textView = Utils.castView(view, R.id.town_textView, "field 'town_textView'", TextView.class);
    townView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MemRankActivity target = this.target;
    // Calling unbind twice throws, since target is nulled just after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.city_textView = null;
    target.qu_textView = null;
    target.town_textView = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    // Removing the listeners releases the anonymous classes' captured activity reference.
    cityView.setOnClickListener(null);
    cityView = null;
    quView.setOnClickListener(null);
    quView = null;
    townView.setOnClickListener(null);
    townView = null;
  }
}
