/*
 * Each field is filled by an id lookup in the given root view, and each clickable id gets its own
 * debounced listener. Every listener forwards the tapped view to onViewClicked, so that method has
 * to tell the taps apart by the view it receives. Of the seven click targets, only
 * message_imageView is also a fragment field. That is why the binder keeps its own reference to
 * every listened view for unbind.
 */
package com.belvalia.ptrider.fragment.tabbar;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belvalia.ptrider.R;

/**
 * Binds the views of HomeFragment's layout to its fields and sends clicks on the seven click ids
 * to onViewClicked. unbind() reverses every step done here.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * message_imageView is both a fragment field and a click target. The binder still keeps its own
   * reference, because unbind nulls the fragment's field before it removes the listeners.
   */
  private View viewMessageImageView;

  /**
   * This and the next four fields hold click-only views that have no field in the fragment.
   * Without them, unbind could not reach these views to remove their listeners.
   */
  private View viewJfRankLayout;

  private View viewMemRankLayuot;

  private View viewJfLayout;

  private View viewMemLayout;

  private View viewMoneyLayout;

  private View viewMessageLayout;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is looked up once and then cast, so the same
    // View object fills the field and receives the listener.
    view = Utils.findRequiredView(source, R.id.message_imageView, "field 'message_imageView' and method 'onViewClicked'");
    // castView throws if the view at this id is not an ImageView, so a type mismatch shows up at
    // bind time rather than later in the fragment.
    target.message_imageView = Utils.castView(view, R.id.message_imageView, "field 'message_imageView'", ImageView.class);
    viewMessageImageView = view;
    // The anonymous listener reads the constructor's final parameter target, not this.target,
    // which is why that parameter is declared final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain fields use findRequiredViewAsType, which does the lookup and the cast together. A
    // missing id or a wrong type aborts the constructor with an exception, and the fields after it
    // are left unset.
    target.number_textView = Utils.findRequiredViewAsType(source, R.id.number_textView, "field 'number_textView'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.area_textView = Utils.findRequiredViewAsType(source, R.id.area_textView, "field 'area_textView'", TextView.class);
    target.money_textView = Utils.findRequiredViewAsType(source, R.id.money_textView, "field 'money_textView'", TextView.class);
    target.mer_textView = Utils.findRequiredViewAsType(source, R.id.mer_textView, "field 'mer_textView'", TextView.class);
    target.jf_textView = Utils.findRequiredViewAsType(source, R.id.jf_textView, "field 'jf_textView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", RelativeLayout.class);
    // The local variable view is reused for each click-only id. Its value is copied into the
    // matching binder field before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.jf_rank_layout, "method 'onViewClicked'");
    viewJfRankLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mem_rank_layuot, "method 'onViewClicked'");
    viewMemRankLayuot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jf_layout, "method 'onViewClicked'");
    viewJfLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mem_layout, "method 'onViewClicked'");
    viewMemLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.money_layout, "method 'onViewClicked'");
    viewMoneyLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_layout, "method 'onViewClicked'");
    viewMessageLayout = view;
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
    HomeFragment target = this.target;
    // A repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first is what makes the check above fail on any later call.
    this.target = null;

    // Every fragment field set in the constructor is nulled, so the fragment stops referencing the
    // bound views.
    target.message_imageView = null;
    target.number_textView = null;
    target.refreshLayout = null;
    target.area_textView = null;
    target.money_textView = null;
    target.mer_textView = null;
    target.jf_textView = null;
    target.recyclerView = null;
    target.content_layout = null;

    // Each listener captured the fragment through target. Removing it from its view before
    // dropping the reference means the views no longer keep the fragment reachable.
    viewMessageImageView.setOnClickListener(null);
    viewMessageImageView = null;
    viewJfRankLayout.setOnClickListener(null);
    viewJfRankLayout = null;
    viewMemRankLayuot.setOnClickListener(null);
    viewMemRankLayuot = null;
    viewJfLayout.setOnClickListener(null);
    viewJfLayout = null;
    viewMemLayout.setOnClickListener(null);
    viewMemLayout = null;
    viewMoneyLayout.setOnClickListener(null);
    viewMoneyLayout = null;
    viewMessageLayout.setOnClickListener(null);
    viewMessageLayout = null;
  }
}
