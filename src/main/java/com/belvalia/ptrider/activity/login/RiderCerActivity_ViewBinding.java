/*
 * Binds RiderCerActivity's three image views and sends clicks on four views to its onViewClicked,
 * and unbind reverses all of it. Each click goes through a DebouncingOnClickListener. The clicked
 * views are kept in fields so unbind can detach their listeners.
 */
package com.belvalia.ptrider.activity.login;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalia.ptrider.R;

public class RiderCerActivity_ViewBinding implements Unbinder {
  private RiderCerActivity target;

  private View viewScImageView;

  private View viewNextTextView;

  private View viewTxLayout;

  private View viewGhLayout;

  public RiderCerActivity_ViewBinding(RiderCerActivity target) {
    // Searches from the window's decor view, so it only finds the views after setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  public RiderCerActivity_ViewBinding(final RiderCerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the layout lacks the id or the view has another type, and
    // the description string names the field in that error.
    target.tx_imageView = Utils.findRequiredViewAsType(source, R.id.tx_imageView, "field 'tx_imageView'", ImageView.class);
    target.gh_imageView = Utils.findRequiredViewAsType(source, R.id.gh_imageView, "field 'gh_imageView'", ImageView.class);
    // sc_imageView is both a bound field and a click target, so it is found once, cast for the
    // field and also given a listener.
    view = Utils.findRequiredView(source, R.id.sc_imageView, "field 'sc_imageView' and method 'onViewClicked'");
    target.sc_imageView = Utils.castView(view, R.id.sc_imageView, "field 'sc_imageView'", ImageView.class);
    viewScImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_textView, "method 'onViewClicked'");
    viewNextTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_layout, "method 'onViewClicked'");
    viewTxLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gh_layout, "method 'onViewClicked'");
    viewGhLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RiderCerActivity target = this.target;
    // unbind works only once. The first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tx_imageView = null;
    target.gh_imageView = null;
    target.sc_imageView = null;

    // Detaching the listeners drops the anonymous listeners that hold the activity, and nulling
    // the fields drops the views.
    viewScImageView.setOnClickListener(null);
    viewScImageView = null;
    viewNextTextView.setOnClickListener(null);
    viewNextTextView = null;
    viewTxLayout.setOnClickListener(null);
    viewTxLayout = null;
    viewGhLayout.setOnClickListener(null);
    viewGhLayout = null;
  }
}
