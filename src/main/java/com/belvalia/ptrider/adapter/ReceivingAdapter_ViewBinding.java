/*
 * Connects the sixteen row views of ReceivingAdapter to its fields from a given row view, and
 * unbind sets all sixteen back to null. The adapter's convert calls ButterKnife.bind on each row,
 * which reaches this constructor and repoints the shared fields at that row. Every view that
 * convert touches must be looked up here, or it stays null.
 */
package com.belvalia.ptrider.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalia.ptrider.R;

public class ReceivingAdapter_ViewBinding implements Unbinder {
  private ReceivingAdapter target;

  @UiThread
  public ReceivingAdapter_ViewBinding(ReceivingAdapter target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row view lacks the id or the view is not of the stated
    // class, and it quotes the field name in the message. A renamed or retyped view in the row
    // layout therefore fails when the first row is bound.
    target.one_textView = Utils.findRequiredViewAsType(source, R.id.one_textView, "field 'one_textView'", TextView.class);
    target.two_textView = Utils.findRequiredViewAsType(source, R.id.two_textView, "field 'two_textView'", TextView.class);
    target.des_textView1 = Utils.findRequiredViewAsType(source, R.id.des_textView1, "field 'des_textView1'", TextView.class);
    // qs_layout is looked up as a RelativeLayout, so the view with this id must keep that type.
    target.qs_layout = Utils.findRequiredViewAsType(source, R.id.qs_layout, "field 'qs_layout'", RelativeLayout.class);
    target.enmpty_T = Utils.findRequiredViewAsType(source, R.id.enmpty_T, "field 'enmpty_T'", TextView.class);
    target.orderNumber_textView = Utils.findRequiredViewAsType(source, R.id.orderNumber_textView, "field 'orderNumber_textView'", TextView.class);
    target.state_textView = Utils.findRequiredViewAsType(source, R.id.state_textView, "field 'state_textView'", TextView.class);
    target.kd_textView = Utils.findRequiredViewAsType(source, R.id.kd_textView, "field 'kd_textView'", TextView.class);
    target.zd_textView = Utils.findRequiredViewAsType(source, R.id.zd_textView, "field 'zd_textView'", TextView.class);
    target.address_textView = Utils.findRequiredViewAsType(source, R.id.address_textView, "field 'address_textView'", TextView.class);
    target.info_textView = Utils.findRequiredViewAsType(source, R.id.info_textView, "field 'info_textView'", TextView.class);
    target.time_textView = Utils.findRequiredViewAsType(source, R.id.time_textView, "field 'time_textView'", TextView.class);
    target.name_textView = Utils.findRequiredViewAsType(source, R.id.name_textView, "field 'name_textView'", TextView.class);
    target.code_textView = Utils.findRequiredViewAsType(source, R.id.code_textView, "field 'code_textView'", TextView.class);
    target.showCode_textView = Utils.findRequiredViewAsType(source, R.id.showCode_textView, "field 'showCode_textView'", TextView.class);
    target.tel_imageView = Utils.findRequiredViewAsType(source, R.id.tel_imageView, "field 'tel_imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceivingAdapter target = this.target;
    // Only the first unbind succeeds; later calls throw because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the adapter's references to this row's views.
    target.one_textView = null;
    target.two_textView = null;
    target.des_textView1 = null;
    target.qs_layout = null;
    target.enmpty_T = null;
    target.orderNumber_textView = null;
    target.state_textView = null;
    target.kd_textView = null;
    target.zd_textView = null;
    target.address_textView = null;
    target.info_textView = null;
    target.time_textView = null;
    target.name_textView = null;
    target.code_textView = null;
    target.showCode_textView = null;
    target.tel_imageView = null;
  }
}
