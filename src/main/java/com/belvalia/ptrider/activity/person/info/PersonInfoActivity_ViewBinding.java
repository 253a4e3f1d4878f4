/*
 * Looks up PersonInfoActivity's four display views by id, stores them on the activity, and wires
 * five clickable views to the activity's single onViewClicked handler through debouncing
 * listeners. The one-argument constructor delegates to the two-argument one with the window's
 * decor view as search root. unbind undoes the field assignments and listener registrations in the
 * same grouping and can run only once.
 */
package com.belvalia.ptrider.activity.person.info;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kproduce.roundcorners.RoundImageView;
import com.belvalia.ptrider.R;

/**
 * Binds PersonInfoActivity's four fields and sends clicks on its five rows and the save button to
 * onViewClicked. unbind() reverses every step done here.
 */
public class PersonInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set on construction and cleared first in unbind, so a null here means the bindings are already
   * released.
   */
  private PersonInfoActivity target;

  /**
   * Kept only so unbind can detach the listener; clicks reach the activity through the captured
   * target, not through this field.
   */
  private View viewHeadLayout;

  private View viewNicknameLayout;

  private View viewSaveTextView;

  private View viewTelLayout;

  private View viewAdddrssLayout;

  /**
   * Searching from the decor view means setContentView must have run first, or the required
   * lookups fail.
   */
  @UiThread
  public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is absent or the view is not of the given
    // class, so a layout change shows up here at bind time rather than as a later null.
    target.head_imageView = Utils.findRequiredViewAsType(source, R.id.head_imageView, "field 'head_imageView'", RoundImageView.class);
    target.adddrss_textView = Utils.findRequiredViewAsType(source, R.id.adddrss_textView, "field 'adddrss_textView'", TextView.class);
    target.nickname_textView = Utils.findRequiredViewAsType(source, R.id.nickname_textView, "field 'nickname_textView'", TextView.class);
    target.tel_textView = Utils.findRequiredViewAsType(source, R.id.tel_textView, "field 'tel_textView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head_layout, "method 'onViewClicked'");
    viewHeadLayout = view;
    // All five listeners forward to the same method with the clicked view, so onViewClicked can
    // tell the rows apart only by that view, such as its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nickname_layout, "method 'onViewClicked'");
    viewNicknameLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_textView, "method 'onViewClicked'");
    viewSaveTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tel_layout, "method 'onViewClicked'");
    viewTelLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.adddrss_layout, "method 'onViewClicked'");
    viewAdddrssLayout = view;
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
    // Read into a local before nulling the field so the fields below can still be cleared; a
    // second call finds null and throws.
    PersonInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head_imageView = null;
    target.adddrss_textView = null;
    target.nickname_textView = null;
    target.tel_textView = null;

    // Removing the listener drops the anonymous class that holds the captured activity, so this
    // view no longer keeps the activity reachable.
    viewHeadLayout.setOnClickListener(null);
    viewHeadLayout = null;
    viewNicknameLayout.setOnClickListener(null);
    viewNicknameLayout = null;
    viewSaveTextView.setOnClickListener(null);
    viewSaveTextView = null;
    viewTelLayout.setOnClickListener(null);
    viewTelLayout = null;
    viewAdddrssLayout.setOnClickListener(null);
    viewAdddrssLayout = null;
  }
}
