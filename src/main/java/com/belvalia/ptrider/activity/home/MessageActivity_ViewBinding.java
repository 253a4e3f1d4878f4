package com.belvalia.ptrider.activity.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalia.ptrider.R;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  private View view7f0802ac;

  private View view7f08012b;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    target.red_st_textView = Utils.findRequiredViewAsType(source, R.id.red_st_textView, "field 'red_st_textView'", TextView.class);
    target.red_gg_textView = Utils.findRequiredViewAsType(source, R.id.red_gg_textView, "field 'red_gg_textView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.st_layout, "method 'onViewClicked'");
    view7f0802ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gg_layout, "method 'onViewClicked'");
    view7f08012b = view;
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
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.red_st_textView = null;
    target.red_gg_textView = null;

    view7f0802ac.setOnClickListener(null);
    view7f0802ac = null;
    view7f08012b.setOnClickListener(null);
    view7f08012b = null;
  }
}
