/*
 * Connects RankAdapter's five row views (medal image, number, name, description and amount) to its
 * fields from a given row view, and unbind nulls them. After each bind the fields point at the row
 * that was bound most recently.
 */
package com.belvalia.ptrider.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalia.ptrider.R;

public class RankAdapter_ViewBinding implements Unbinder {
  private RankAdapter target;

  @UiThread
  public RankAdapter_ViewBinding(RankAdapter target, View source) {
    this.target = target;

    // Each required lookup throws when the id is absent or the view has another type, and the
    // quoted field name goes into the message.
    target.rank_imageView = Utils.findRequiredViewAsType(source, R.id.rank_imageView, "field 'rank_imageView'", ImageView.class);
    target.number_textView = Utils.findRequiredViewAsType(source, R.id.number_textView, "field 'number_textView'", TextView.class);
    target.name_textView = Utils.findRequiredViewAsType(source, R.id.name_textView, "field 'name_textView'", TextView.class);
    target.des_textView = Utils.findRequiredViewAsType(source, R.id.des_textView, "field 'des_textView'", TextView.class);
    target.money_textView = Utils.findRequiredViewAsType(source, R.id.money_textView, "field 'money_textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankAdapter target = this.target;
    // A binding can be unbound once; a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rank_imageView = null;
    target.number_textView = null;
    target.name_textView = null;
    target.des_textView = null;
    target.money_textView = null;
  }
}
