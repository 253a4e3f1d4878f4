/*
 * Looks up the avatar, nickname and list views in the root view it is given and stores them in
 * PersonFragment's fields. It also attaches a debounced listener on head_layout that forwards taps
 * to onViewClicked. head_layout has no fragment field, so its view is kept here for unbind. unbind
 * clears the three fields, removes that listener and throws on a second call.
 */
package com.belvalia.ptrider.fragment.tabbar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalia.ptrider.R;

/**
 * Binds PersonFragment's header and list; a tap on the header goes to onViewClicked.
 */
public class PersonFragment_ViewBinding implements Unbinder {
  private PersonFragment target;

  private View view7f0a0119;

  @UiThread
  public PersonFragment_ViewBinding(final PersonFragment target, View source) {
    // Set here and cleared by unbind; a null value is how unbind knows the bindings are already
    // gone.
    this.target = target;

    View view;
    target.head_imageView = Utils.findRequiredViewAsType(source, R.id.head_imageView, "field 'head_imageView'", ImageView.class);
    target.nickname_textView = Utils.findRequiredViewAsType(source, R.id.nickname_textView, "field 'nickname_textView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.head_layout, "method 'onViewClicked'");
    view7f0a0119 = view;
    // The listener calls the final parameter target directly, so it keeps reaching the fragment
    // until unbind removes it from the view.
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
    PersonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head_imageView = null;
    target.nickname_textView = null;
    target.recyclerView = null;

    view7f0a0119.setOnClickListener(null);
    view7f0a0119 = null;
  }
}
