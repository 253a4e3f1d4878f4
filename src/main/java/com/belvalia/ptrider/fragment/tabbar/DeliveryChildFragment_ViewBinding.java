/*
 * Connects a DeliveryChildFragment to the views of its inflated layout and later releases them.
 * The constructor looks up each required view by id and stores it in the fragment's fields. It
 * also gives jd_textView a click listener that forwards to the fragment's onViewClicked. unbind
 * clears those fields and the listener, and it may run only once per binding.
 */
package com.belvalia.ptrider.fragment.tabbar;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belvalia.ptrider.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class DeliveryChildFragment_ViewBinding implements Unbinder {
  private DeliveryChildFragment target;

  /**
   * Kept so that unbind can detach the click listener from the same view after the fragment's
   * field has been cleared.
   */
  private View jdView;

  @UiThread
  public DeliveryChildFragment_ViewBinding(final DeliveryChildFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type, so
    // a layout change breaks binding at once instead of leaving a null field.
    target.b_layout = Utils.findRequiredViewAsType(source, R.id.b_layout, "field 'b_layout'", RelativeLayout.class);
    View view = Utils.findRequiredView(source, R.id.jd_textView, "field 'jd_textView' and method 'onViewClicked'");
    target.jd_textView = Utils.castView(view, R.id.jd_textView, "field 'jd_textView'", TextView.class);
    jdView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so one double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DeliveryChildFragment target = this.target;
    // this.target is cleared before the fields, so a second call to unbind reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.b_layout = null;
    target.jd_textView = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    jdView.setOnClickListener(null);
    jdView = null;
  }
}
