/*
 * Finds the image view in the activity's window, stores it in the activity's field and routes its
 * clicks to onViewClicked. unbind undoes both steps and may run only once.
 */
package com.belvalia.ptrider.base;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalia.ptrider.R;

/**
 * Binds PhotoActivity's picture; a tap on it goes to onViewClicked.
 */
public class PhotoActivity_ViewBinding implements Unbinder {
  private PhotoActivity target;

  /**
   * Kept so that unbind can remove the listener from the same view it was set on.
   */
  private View view7f0a0120;

  @UiThread
  public PhotoActivity_ViewBinding(PhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoActivity_ViewBinding(final PhotoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout has no such id, and the message names the field and
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.photo_imageView, "field 'photo_imageView' and method 'onViewClicked'");
    target.photo_imageView = Utils.castView(view, R.id.photo_imageView, "field 'photo_imageView'", ImageView.class);
    view7f0a0120 = view;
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
    PhotoActivity target = this.target;
    // A second call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photo_imageView = null;

    view7f0a0120.setOnClickListener(null);
    view7f0a0120 = null;
  }
}
