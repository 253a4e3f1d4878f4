package com.belvalia.ptrider.activity.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belvalia.ptrider.R;

public class MemSListActivity_ViewBinding implements Unbinder {
  private MemSListActivity target;

  private View view7f0802b1;

  private View view7f080110;

  private View view7f080280;

  @UiThread
  public MemSListActivity_ViewBinding(MemSListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemSListActivity_ViewBinding(final MemSListActivity target, View source) {
    this.target = target;

    View view;
    target.start_textView = Utils.findRequiredViewAsType(source, R.id.start_textView, "field 'start_textView'", TextView.class);
    target.end_textView = Utils.findRequiredViewAsType(source, R.id.end_textView, "field 'end_textView'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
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
  @CallSuper
  public void unbind() {
    MemSListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.start_textView = null;
    target.end_textView = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    view7f0802b1.setOnClickListener(null);
    view7f0802b1 = null;
    view7f080110.setOnClickListener(null);
    view7f080110 = null;
    view7f080280.setOnClickListener(null);
    view7f080280 = null;
  }
}
