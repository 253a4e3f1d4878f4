/*
 * Binder that ButterKnife.bind(adapter, row) creates for DeliveryAdapter. The constructor looks up
 * twelve required views in the given row and writes them into the adapter's fields. unbind nulls
 * the same twelve fields once and throws on a second call.
 */
package com.belvalia.ptrider.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalia.ptrider.R;

public class DeliveryAdapter_ViewBinding implements Unbinder {
  private DeliveryAdapter target;

  /**
   * A new instance is made for each row bind, and each one replaces the views held in the shared
   * adapter fields; the row layout must contain every id below with the matching view class, or
   * the lookup throws.
   */
  public DeliveryAdapter_ViewBinding(DeliveryAdapter target, View source) {
    this.target = target;

    // Each description string names the field in the exception ButterKnife throws when its view is
    // missing or of the wrong class.
    target.one_textView = Utils.findRequiredViewAsType(source, R.id.one_textView, "field 'one_textView'", TextView.class);
    target.two_textView = Utils.findRequiredViewAsType(source, R.id.two_textView, "field 'two_textView'", TextView.class);
    target.three_textView = Utils.findRequiredViewAsType(source, R.id.three_textView, "field 'three_textView'", TextView.class);
    target.enmpty_T = Utils.findRequiredViewAsType(source, R.id.enmpty_T, "field 'enmpty_T'", TextView.class);
    target.orderNumber_textView = Utils.findRequiredViewAsType(source, R.id.orderNumber_textView, "field 'orderNumber_textView'", TextView.class);
    target.state_textView = Utils.findRequiredViewAsType(source, R.id.state_textView, "field 'state_textView'", TextView.class);
    target.kd_textView = Utils.findRequiredViewAsType(source, R.id.kd_textView, "field 'kd_textView'", TextView.class);
    target.zd_textView = Utils.findRequiredViewAsType(source, R.id.zd_textView, "field 'zd_textView'", TextView.class);
    target.address_textView = Utils.findRequiredViewAsType(source, R.id.address_textView, "field 'address_textView'", TextView.class);
    target.info_textView = Utils.findRequiredViewAsType(source, R.id.info_textView, "field 'info_textView'", TextView.class);
    target.time_textView = Utils.findRequiredViewAsType(source, R.id.time_textView, "field 'time_textView'", TextView.class);
    // The phone control is checked against ImageView, unlike the text views above.
    target.tel_imageView = Utils.findRequiredViewAsType(source, R.id.tel_imageView, "field 'tel_imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local so the guard and the clearing below act on one value.
    DeliveryAdapter target = this.target;
    // A null target means unbind already ran, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call fail at the check above.
    this.target = null;

    // After this point the adapter's view fields are null until the next ButterKnife.bind assigns
    // them.
    target.one_textView = null;
    target.two_textView = null;
    target.three_textView = null;
    target.enmpty_T = null;
    target.orderNumber_textView = null;
    target.state_textView = null;
    target.kd_textView = null;
    target.zd_textView = null;
    target.address_textView = null;
    target.info_textView = null;
    target.time_textView = null;
    target.tel_imageView = null;
  }
}
