/*
 * ButterKnife view binding for InputActivity. The constructor finds the required edit text and the
 * save view inside a source view, which is the window's decor view by default, and routes save
 * clicks through a debouncing listener to onViewClicked. unbind clears the field and the listener,
 * and a second call throws IllegalStateException.
 */
package com.belvalia.ptrider.activity.person.info;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalia.ptrider.R;

public class InputActivity_ViewBinding implements Unbinder {
  private InputActivity target;

  /**
   * Kept only so unbind can detach the click listener from the save view.
   */
  private View view7f080269;

  public InputActivity_ViewBinding(InputActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InputActivity_ViewBinding(final InputActivity target, View source) {
    this.target = target;

    View view;
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.save_textView, "method 'onViewClicked'");
    view7f080269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InputActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;

    view7f080269.setOnClickListener(null);
    view7f080269 = null;
  }
}
