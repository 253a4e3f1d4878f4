/*
 * Connects a MoneySListActivity to its layout. Four views are looked up by id and stored in the
 * activity's fields. The start, end and search views get debounced click listeners that all call
 * the activity's one onViewClicked, which tells them apart by the clicked view. The clicked views
 * are kept in fields only so that unbind can detach their listeners. Create it after the
 * activity's content view is set, because lookups search the given root view, and call unbind only
 * once.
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

public class MoneySListActivity_ViewBinding implements Unbinder {
  private MoneySListActivity target;

  private View view7f0802b1;

  private View view7f080280;

  private View view7f080110;

  /**
   * Uses the window's decor view as the search root, so the whole activity layout is covered.
   */
  public MoneySListActivity_ViewBinding(MoneySListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoneySListActivity_ViewBinding(final MoneySListActivity target, View source) {
    this.target = target;

    View view;
    target.start_textView = Utils.findRequiredViewAsType(source, R.id.start_textView, "field 'start_textView'", TextView.class);
    target.end_textView = Utils.findRequiredViewAsType(source, R.id.end_textView, "field 'end_textView'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // This lookup is required: if the layout has no view with this id, binding fails with an
    // exception that names the method, instead of leaving a null.
    view = Utils.findRequiredView(source, R.id.start_layout, "method 'onViewClicked'");
    view7f0802b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_layout, "method 'onViewClicked'");
    view7f080110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_textView, "method 'onViewClicked'");
    view7f080280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MoneySListActivity target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.start_textView = null;
    target.end_textView = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    // Removing the listeners drops the anonymous classes' hold on the old activity.
    view7f0802b1.setOnClickListener(null);
    view7f0802b1 = null;
    view7f080110.setOnClickListener(null);
    view7f080110 = null;
    view7f080280.setOnClickListener(null);
    view7f080280 = null;
  }
}
