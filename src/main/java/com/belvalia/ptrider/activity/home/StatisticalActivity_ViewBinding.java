/*
 * Connects a StatisticalActivity to its layout. The four count text views are stored in the
 * activity's fields, and the day, month and year rows get debounced click listeners that all call
 * onViewClicked. The rows are kept in fields so that unbind can detach their listeners after
 * nulling the activity's fields. Create it after the content view is set, and call unbind only
 * once.
 */
package com.belvalia.ptrider.activity.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalia.ptrider.R;

public class StatisticalActivity_ViewBinding implements Unbinder {
  private StatisticalActivity target;

  private View view7f0800df;

  private View view7f0801b7;

  private View view7f080342;

  public StatisticalActivity_ViewBinding(StatisticalActivity target) {
    // Searches from the window's decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public StatisticalActivity_ViewBinding(final StatisticalActivity target, View source) {
    this.target = target;

    View view;
    target.des_textView = Utils.findRequiredViewAsType(source, R.id.des_textView, "field 'des_textView'", TextView.class);
    target.dr_textView = Utils.findRequiredViewAsType(source, R.id.dr_textView, "field 'dr_textView'", TextView.class);
    target.dy_textView = Utils.findRequiredViewAsType(source, R.id.dy_textView, "field 'dy_textView'", TextView.class);
    target.lj_textView = Utils.findRequiredViewAsType(source, R.id.lj_textView, "field 'lj_textView'", TextView.class);
    // A required lookup: if the layout has no view with this id, an exception naming the method is
    // thrown.
    view = Utils.findRequiredView(source, R.id.day_layout, "method 'onViewClicked'");
    view7f0800df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.month_layout, "method 'onViewClicked'");
    view7f0801b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.year_layout, "method 'onViewClicked'");
    view7f080342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StatisticalActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.des_textView = null;
    target.dr_textView = null;
    target.dy_textView = null;
    target.lj_textView = null;

    // Clearing the listeners removes their hold on the old activity.
    view7f0800df.setOnClickListener(null);
    view7f0800df = null;
    view7f0801b7.setOnClickListener(null);
    view7f0801b7 = null;
    view7f080342.setOnClickListener(null);
    view7f080342 = null;
  }
}
