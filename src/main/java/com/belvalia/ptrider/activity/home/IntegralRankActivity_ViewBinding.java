/*
 * Wires IntegralRankActivity's annotated fields and its onViewClicked handler to views in a
 * layout, and unbind undoes that wiring. The one-argument constructor uses the activity's window
 * decor view as the lookup root, so the content view must already be set. The three tab views are
 * kept in fields so unbind can remove their click listeners.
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

public class IntegralRankActivity_ViewBinding implements Unbinder {
  private IntegralRankActivity target;

  private View cityView;
  private View quView;
  private View townView;

  public IntegralRankActivity_ViewBinding(IntegralRankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntegralRankActivity_ViewBinding(final IntegralRankActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception quoting this description when the layout has no view
    // with this id.
    view = Utils.findRequiredView(source, R.id.city_textView, "field 'city_textView' and method 'onViewClicked'");
    target.city_textView = Utils.castView(view, R.id.city_textView, "field 'city_textView'", TextView.class);
    cityView = view;
    // All three tabs route to the same onViewClicked, which tells them apart by view id. The
    // debouncing listener ignores a second click that arrives in quick succession.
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
    IntegralRankActivity target = this.target;
    // A second unbind call throws, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.city_textView = null;
    target.qu_textView = null;
    target.town_textView = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    // Clearing the listeners drops the anonymous classes' captured reference to the activity.
    cityView.setOnClickListener(null);
    cityView = null;
    quView.setOnClickListener(null);
    quView = null;
    townView.setOnClickListener(null);
    townView = null;
  }
}
