/*
 * Connects WalletActivity to its layout. Six fields are filled from the view tree, and six
 * clickable views each get a DebouncingOnClickListener that forwards to onViewClicked, where the
 * view id selects the action. Each clickable view is kept in its own field so unbind can detach
 * its listener and then drop the reference. Construction must follow setContentView, because every
 * lookup is required and throws when a view is missing.
 */
package com.belvalia.ptrider.activity.person.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belvalia.ptrider.R;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  private View view7f0802e8;

  private View view7f080338;

  private View view7f0802e0;

  private View view7f0802b1;

  private View view7f080110;

  private View view7f080280;

  public WalletActivity_ViewBinding(WalletActivity target) {
    // The one-argument form searches the activity's whole decor view, so it only works once the
    // layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, with a message naming the field, if the id is absent or the
    // view is not of the declared type.
    target.money_textView = Utils.findRequiredViewAsType(source, R.id.money_textView, "field 'money_textView'", TextView.class);
    target.b_money_textView = Utils.findRequiredViewAsType(source, R.id.b_money_textView, "field 'b_money_textView'", TextView.class);
    target.start_textView = Utils.findRequiredViewAsType(source, R.id.start_textView, "field 'start_textView'", TextView.class);
    target.end_textView = Utils.findRequiredViewAsType(source, R.id.end_textView, "field 'end_textView'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The shared local `view` is copied into its own field before the listener is set, so unbind
    // can reach each view later.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    view7f0802e8 = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap opens one dialog or
    // sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdrawal_textView, "method 'onViewClicked'");
    view7f080338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.th_textView, "method 'onViewClicked'");
    view7f0802e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    WalletActivity target = this.target;
    // Bindings can be cleared only once; target is nulled first, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.money_textView = null;
    target.b_money_textView = null;
    target.start_textView = null;
    target.end_textView = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    // Removing each listener drops the anonymous listeners that hold a reference to the activity.
    view7f0802e8.setOnClickListener(null);
    view7f0802e8 = null;
    view7f080338.setOnClickListener(null);
    view7f080338 = null;
    view7f0802e0.setOnClickListener(null);
    view7f0802e0 = null;
    view7f0802b1.setOnClickListener(null);
    view7f0802b1 = null;
    view7f080110.setOnClickListener(null);
    view7f080110 = null;
    view7f080280.setOnClickListener(null);
    view7f080280 = null;
  }
}
