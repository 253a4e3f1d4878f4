/*
 * Fills nine fields of ReceivingChildFragment by id lookups in the given root view, and gives
 * three ids debounced listeners. jd_textView is the only one of the three that is also a field, so
 * it is found once and cast, and field and listener share one View. tj_layout and searchButton are
 * reachable afterwards only through this binder. unbind may run once: it nulls the fields, then
 * removes each listener.
 */
package com.belvalia.ptrider.fragment.tabbar;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belvalia.ptrider.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds the views of ReceivingChildFragment's layout to its fields and sends clicks on tj_layout,
 * searchButton and jd_textView to onViewClicked. unbind() reverses every step done here.
 */
public class ReceivingChildFragment_ViewBinding implements Unbinder {
  private ReceivingChildFragment target;

  /**
   * This and the next two fields exist so that unbind can detach the listeners. The click-only
   * views are held nowhere else.
   */
  private View viewTjLayout;

  private View viewSearchButton;

  private View viewJdTextView;

  @UiThread
  public ReceivingChildFragment_ViewBinding(final ReceivingChildFragment target, View source) {
    this.target = target;

    View view;
    // Lookups run in this order and stop at the first missing id or wrong type, so the exception
    // names the first absent view and the fields after it stay unset.
    target.b_layout = Utils.findRequiredViewAsType(source, R.id.b_layout, "field 'b_layout'", RelativeLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    target.head_layout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'head_layout'", RelativeLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tj_textView = Utils.findRequiredViewAsType(source, R.id.tj_textView, "field 'tj_textView'", TextView.class);
    // Looked up and cast in two steps rather than with findRequiredViewAsType, because this same
    // View must also receive the click listener.
    view = Utils.findRequiredView(source, R.id.jd_textView, "field 'jd_textView' and method 'onViewClicked'");
    target.jd_textView = Utils.castView(view, R.id.jd_textView, "field 'jd_textView'", TextView.class);
    viewJdTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The local view is reused. The previous jd_textView reference has already been saved in
    // viewJdTextView.
    view = Utils.findRequiredView(source, R.id.tj_layout, "method 'onViewClicked'");
    viewTjLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchButton, "method 'onViewClicked'");
    viewSearchButton = view;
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
    ReceivingChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the views, so a repeated call fails at the check above.
    this.target = null;

    target.b_layout = null;
    target.editText = null;
    target.head_layout = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.tj_textView = null;
    target.jd_textView = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    // Each anonymous listener captured the fragment through target. Removing the listeners drops
    // that hold from the views.
    viewTjLayout.setOnClickListener(null);
    viewTjLayout = null;
    viewSearchButton.setOnClickListener(null);
    viewSearchButton = null;
    viewJdTextView.setOnClickListener(null);
    viewJdTextView = null;
  }
}
