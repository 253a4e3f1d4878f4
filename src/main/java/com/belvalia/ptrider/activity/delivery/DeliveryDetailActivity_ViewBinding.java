/*
 * Connects DeliveryDetailActivity's fields to its views and its onViewClicked handler to three
 * images. The constructor looks each id up under source, requiring it to be present and of the
 * field's type. For cjPic_imageView, kdd_imageView and zfpz_imageView it also attaches a
 * debouncing listener that forwards to onViewClicked. It keeps those three views so unbind can
 * detach their listeners after nulling every bound field, and unbind may run only once.
 */
package com.belvalia.ptrider.activity.delivery;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalia.ptrider.R;
import com.belvalia.ptrider.untils.MultiImageView;

/**
 * Implements Unbinder so whoever holds this binding can release the activity's views by calling
 * unbind.
 */
public class DeliveryDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks the bindings as already released.
   */
  private DeliveryDetailActivity target;

  /**
   * Kept only so unbind can remove the listener placed on cjPic_imageView.
   */
  private View view7f0800b7;

  /**
   * Kept only so unbind can remove the listener placed on kdd_imageView.
   */
  private View view7f080165;

  /**
   * Kept only so unbind can remove the listener placed on zfpz_imageView.
   */
  private View view7f080348;

  /**
   * Uses the window's decor view as the search root, so it must run after setContentView, or the
   * required lookups throw.
   */
  public DeliveryDetailActivity_ViewBinding(DeliveryDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeliveryDetailActivity_ViewBinding(final DeliveryDetailActivity target, View source) {
    // Stored first so unbind can reach the activity and the click listeners can call back into it.
    this.target = target;

    // Reused for the three clickable views, which are needed as raw Views before casting.
    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view is not
    // of the given class; the quoted text names the field in that error.
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", RelativeLayout.class);
    target.comment_layout = Utils.findRequiredViewAsType(source, R.id.comment_layout, "field 'comment_layout'", RelativeLayout.class);
    target.bottom_layout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottom_layout'", RelativeLayout.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", RelativeLayout.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", RelativeLayout.class);
    target.state_textView = Utils.findRequiredViewAsType(source, R.id.state_textView, "field 'state_textView'", TextView.class);
    target.reason_textView = Utils.findRequiredViewAsType(source, R.id.reason_textView, "field 'reason_textView'", TextView.class);
    target.bh_time_textView = Utils.findRequiredViewAsType(source, R.id.bh_time_textView, "field 'bh_time_textView'", TextView.class);
    target.layout23 = Utils.findRequiredViewAsType(source, R.id.layout23, "field 'layout23'", RelativeLayout.class);
    target.layout24 = Utils.findRequiredViewAsType(source, R.id.layout24, "field 'layout24'", RelativeLayout.class);
    target.tk_textView = Utils.findRequiredViewAsType(source, R.id.tk_textView, "field 'tk_textView'", TextView.class);
    target.qxTime_textView = Utils.findRequiredViewAsType(source, R.id.qxTime_textView, "field 'qxTime_textView'", TextView.class);
    target.shou_address_textView = Utils.findRequiredViewAsType(source, R.id.shou_address_textView, "field 'shou_address_textView'", TextView.class);
    target.shou_info_textView = Utils.findRequiredViewAsType(source, R.id.shou_info_textView, "field 'shou_info_textView'", TextView.class);
    target.qu_address_textView = Utils.findRequiredViewAsType(source, R.id.qu_address_textView, "field 'qu_address_textView'", TextView.class);
    target.qu_info_textView = Utils.findRequiredViewAsType(source, R.id.qu_info_textView, "field 'qu_info_textView'", TextView.class);
    target.orderNumber_textView = Utils.findRequiredViewAsType(source, R.id.orderNumber_textView, "field 'orderNumber_textView'", TextView.class);
    target.type_textView = Utils.findRequiredViewAsType(source, R.id.type_textView, "field 'type_textView'", TextView.class);
    target.kd_textView = Utils.findRequiredViewAsType(source, R.id.kd_textView, "field 'kd_textView'", TextView.class);
    target.xd_time_textView = Utils.findRequiredViewAsType(source, R.id.xd_time_textView, "field 'xd_time_textView'", TextView.class);
    target.jd_time_textView = Utils.findRequiredViewAsType(source, R.id.jd_time_textView, "field 'jd_time_textView'", TextView.class);
    target.qj_time_textView = Utils.findRequiredViewAsType(source, R.id.qj_time_textView, "field 'qj_time_textView'", TextView.class);
    target.sd_time_textView = Utils.findRequiredViewAsType(source, R.id.sd_time_textView, "field 'sd_time_textView'", TextView.class);
    target.sh_time_textView = Utils.findRequiredViewAsType(source, R.id.sh_time_textView, "field 'sh_time_textView'", TextView.class);
    target.orderMoney_textView = Utils.findRequiredViewAsType(source, R.id.orderMoney_textView, "field 'orderMoney_textView'", TextView.class);
    target.yf_textView = Utils.findRequiredViewAsType(source, R.id.yf_textView, "field 'yf_textView'", TextView.class);
    target.gxMoney_textView = Utils.findRequiredViewAsType(source, R.id.gxMoney_textView, "field 'gxMoney_textView'", TextView.class);
    target.sfMoney_textView = Utils.findRequiredViewAsType(source, R.id.sfMoney_textView, "field 'sfMoney_textView'", TextView.class);
    target.kdMoney_textView = Utils.findRequiredViewAsType(source, R.id.kdMoney_textView, "field 'kdMoney_textView'", TextView.class);
    target.payType_textView = Utils.findRequiredViewAsType(source, R.id.payType_textView, "field 'payType_textView'", TextView.class);
    target.note_textView = Utils.findRequiredViewAsType(source, R.id.note_textView, "field 'note_textView'", TextView.class);
    target.cj_layout = Utils.findRequiredViewAsType(source, R.id.cj_layout, "field 'cj_layout'", RelativeLayout.class);
    target.cj_pic_layout = Utils.findRequiredViewAsType(source, R.id.cj_pic_layout, "field 'cj_pic_layout'", RelativeLayout.class);
    target.cjMoney_textView = Utils.findRequiredViewAsType(source, R.id.cjMoney_textView, "field 'cjMoney_textView'", TextView.class);
    // Looked up as a plain View first, so the same instance can be cast for the field, stored for
    // unbind and given the listener; its error text names both the field and the handler.
    view = Utils.findRequiredView(source, R.id.cjPic_imageView, "field 'cjPic_imageView' and method 'onViewClicked'");
    target.cjPic_imageView = Utils.castView(view, R.id.cjPic_imageView, "field 'cjPic_imageView'", ImageView.class);
    view7f0800b7 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, which passes the
    // view on so onViewClicked can choose the picture by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.kdd_layout = Utils.findRequiredViewAsType(source, R.id.kdd_layout, "field 'kdd_layout'", RelativeLayout.class);
    target.zfpz_layout = Utils.findRequiredViewAsType(source, R.id.zfpz_layout, "field 'zfpz_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.kdd_imageView, "field 'kdd_imageView' and method 'onViewClicked'");
    target.kdd_imageView = Utils.castView(view, R.id.kdd_imageView, "field 'kdd_imageView'", ImageView.class);
    view7f080165 = view;
    // Same pattern as for cjPic_imageView, with the view kept in its own field for unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zfpz_imageView, "field 'zfpz_imageView' and method 'onViewClicked'");
    target.zfpz_imageView = Utils.castView(view, R.id.zfpz_imageView, "field 'zfpz_imageView'", ImageView.class);
    view7f080348 = view;
    // Same pattern again; all three listeners share the single onViewClicked method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pay_textView = Utils.findRequiredViewAsType(source, R.id.pay_textView, "field 'pay_textView'", TextView.class);
    target.cancle_textView = Utils.findRequiredViewAsType(source, R.id.cancle_textView, "field 'cancle_textView'", TextView.class);
    target.cj_textView = Utils.findRequiredViewAsType(source, R.id.cj_textView, "field 'cj_textView'", TextView.class);
    target.cjDes_textView = Utils.findRequiredViewAsType(source, R.id.cjDes_textView, "field 'cjDes_textView'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.comment_time_textView = Utils.findRequiredViewAsType(source, R.id.comment_time_textView, "field 'comment_time_textView'", TextView.class);
    target.comment_textView = Utils.findRequiredViewAsType(source, R.id.comment_textView, "field 'comment_textView'", TextView.class);
    // The type check applies to the custom MultiImageView class just as it does to the platform
    // widgets.
    target.multiImageView = Utils.findRequiredViewAsType(source, R.id.multiImageView, "field 'multiImageView'", MultiImageView.class);
  }

  /**
   * Undoes everything the constructor wrote into the activity, and detaches the three listeners.
   */
  @Override
  public void unbind() {
    DeliveryDetailActivity target = this.target;
    // A second call finds target null and throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding already counts as released while the rest of this
    // method runs.
    this.target = null;

    // Nulls each bound field, so code that touches a view after unbind gets a NullPointerException
    // instead of a detached view.
    target.content_layout = null;
    target.comment_layout = null;
    target.bottom_layout = null;
    target.layout1 = null;
    target.layout2 = null;
    target.state_textView = null;
    target.reason_textView = null;
    target.bh_time_textView = null;
    target.layout23 = null;
    target.layout24 = null;
    target.tk_textView = null;
    target.qxTime_textView = null;
    target.shou_address_textView = null;
    target.shou_info_textView = null;
    target.qu_address_textView = null;
    target.qu_info_textView = null;
    target.orderNumber_textView = null;
    target.type_textView = null;
    target.kd_textView = null;
    target.xd_time_textView = null;
    target.jd_time_textView = null;
    target.qj_time_textView = null;
    target.sd_time_textView = null;
    target.sh_time_textView = null;
    target.orderMoney_textView = null;
    target.yf_textView = null;
    target.gxMoney_textView = null;
    target.sfMoney_textView = null;
    target.kdMoney_textView = null;
    target.payType_textView = null;
    target.note_textView = null;
    target.cj_layout = null;
    target.cj_pic_layout = null;
    target.cjMoney_textView = null;
    target.cjPic_imageView = null;
    target.kdd_layout = null;
    target.zfpz_layout = null;
    target.kdd_imageView = null;
    target.zfpz_imageView = null;
    target.pay_textView = null;
    target.cancle_textView = null;
    target.cj_textView = null;
    target.cjDes_textView = null;
    target.ratingBar = null;
    target.comment_time_textView = null;
    target.comment_textView = null;
    target.multiImageView = null;

    // Each listener holds target through its anonymous class, so removing it cuts the link from
    // the view back to the activity; each stored view is then dropped.
    view7f0800b7.setOnClickListener(null);
    view7f0800b7 = null;
    view7f080165.setOnClickListener(null);
    view7f080165 = null;
    view7f080348.setOnClickListener(null);
    view7f080348 = null;
  }
}
