/*
 * Connects AgentActivity to its layout. The constructor fills the activity's four TextView fields
 * from the view tree. It attaches click listeners to the area, level and next views, and each
 * listener forwards to onViewClicked. Each clicked view is stored in a field so that unbind can
 * later detach its listener. unbind nulls the fields and listeners and throws if it is called a
 * second time.
 */
package com.belvalia.ptrider.activity.person.agent;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalia.ptrider.R;

public class AgentActivity_ViewBinding implements Unbinder {
  private AgentActivity target;

  private View view2131231109;

  private View view2131231202;

  private View view2131230832;

  public AgentActivity_ViewBinding(AgentActivity target) {
    // Takes the window's decor view as the root, so every lookup searches the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public AgentActivity_ViewBinding(final AgentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not a TextView. The
    // quoted string names the field in that error message.
    target.name_editText = Utils.findRequiredViewAsType(source, R.id.name_editText, "field 'name_editText'", TextView.class);
    target.area_textView = Utils.findRequiredViewAsType(source, R.id.area_textView, "field 'area_textView'", TextView.class);
    target.leave_textView = Utils.findRequiredViewAsType(source, R.id.leave_textView, "field 'leave_textView'", TextView.class);
    target.time_textView = Utils.findRequiredViewAsType(source, R.id.time_textView, "field 'time_textView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.area_layout, "method 'onViewClicked'");
    view2131230832 = view;
    // DebouncingOnClickListener drops rapid repeat taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.leave_layout, "method 'onViewClicked'");
    view2131231109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_textView, "method 'onViewClicked'");
    view2131231202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AgentActivity target = this.target;
    // target is nulled right after this check, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name_editText = null;
    target.area_textView = null;
    target.leave_textView = null;
    target.time_textView = null;

    // Detaches each listener so the views stop referencing the activity, then clears the stored
    // view.
    view2131230832.setOnClickListener(null);
    view2131230832 = null;
    view2131231109.setOnClickListener(null);
    view2131231109 = null;
    view2131231202.setOnClickListener(null);
    view2131231202 = null;
  }
}
