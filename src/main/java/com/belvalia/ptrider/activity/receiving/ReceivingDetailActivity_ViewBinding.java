/*
 * Binds the receiving-detail screen's views into fields of ReceivingDetailActivity and releases
 * them again, under ButterKnife's Unbinder contract. The one-argument constructor takes the
 * window's decor view as the search root and passes it to the two-argument constructor. That
 * constructor looks up each id under the root and writes the typed view into the matching activity
 * field. unbind clears the stored target first and then nulls every field the constructor set, so
 * a second call throws instead of repeating. Binding has to happen after the activity's content
 * view is in place, because each lookup is required and throws when its id is absent.
 */
package com.belvalia.ptrider.activity.receiving;

import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalia.ptrider.R;
import com.belvalia.ptrider.untils.MultiImageView;

public class ReceivingDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are bound; it is set while the bindings are live and null once
   * unbind has run, and unbind uses that null to detect a second call.
   */
  private ReceivingDetailActivity target;

  /**
   * Searches from the decor view so the whole window hierarchy is covered, including whatever
   * setContentView placed inside it.
   */
  public ReceivingDetailActivity_ViewBinding(ReceivingDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root of every lookup below; views outside it are not found even if the activity
   * shows them.
   */
  public ReceivingDetailActivity_ViewBinding(ReceivingDetailActivity target, View source) {
    this.target = target;

    // The description string goes into ButterKnife's exception message, so a view that is missing
    // or of the wrong class names the field it was meant for.
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", RelativeLayout.class);
    target.comment_layout = Utils.findRequiredViewAsType(source, R.id.comment_layout, "field 'comment_layout'", RelativeLayout.class);
    target.layout21 = Utils.findRequiredViewAsType(source, R.id.layout21, "field 'layout21'", RelativeLayout.class);
    target.layout22 = Utils.findRequiredViewAsType(source, R.id.layout22, "field 'layout22'", RelativeLayout.class);
    target.reason_textView = Utils.findRequiredViewAsType(source, R.id.reason_textView, "field 'reason_textView'", TextView.class);
    target.reason_time_textView = Utils.findRequiredViewAsType(source, R.id.reason_time_textView, "field 'reason_time_textView'", TextView.class);
    target.layout23 = Utils.findRequiredViewAsType(source, R.id.layout23, "field 'layout23'", RelativeLayout.class);
    target.layout24 = Utils.findRequiredViewAsType(source, R.id.layout24, "field 'layout24'", RelativeLayout.class);
    target.tk_textView = Utils.findRequiredViewAsType(source, R.id.tk_textView, "field 'tk_textView'", TextView.class);
    target.qxTime_textView = Utils.findRequiredViewAsType(source, R.id.qxTime_textView, "field 'qxTime_textView'", TextView.class);
    target.state_textView = Utils.findRequiredViewAsType(source, R.id.state_textView, "field 'state_textView'", TextView.class);
    target.shou_address_textView = Utils.findRequiredViewAsType(source, R.id.shou_address_textView, "field 'shou_address_textView'", TextView.class);
    target.xd_textView = Utils.findRequiredViewAsType(source, R.id.xd_textView, "field 'xd_textView'", TextView.class);
    target.kd_textView = Utils.findRequiredViewAsType(source, R.id.kd_textView, "field 'kd_textView'", TextView.class);
    target.qu_address_textView = Utils.findRequiredViewAsType(source, R.id.qu_address_textView, "field 'qu_address_textView'", TextView.class);
    target.orderNumber_textView = Utils.findRequiredViewAsType(source, R.id.orderNumber_textView, "field 'orderNumber_textView'", TextView.class);
    target.type_textView = Utils.findRequiredViewAsType(source, R.id.type_textView, "field 'type_textView'", TextView.class);
    target.xd_time_textView = Utils.findRequiredViewAsType(source, R.id.xd_time_textView, "field 'xd_time_textView'", TextView.class);
    target.jd_time_textView = Utils.findRequiredViewAsType(source, R.id.jd_time_textView, "field 'jd_time_textView'", TextView.class);
    target.qj_time_textView = Utils.findRequiredViewAsType(source, R.id.qj_time_textView, "field 'qj_time_textView'", TextView.class);
    target.sd_time_textView = Utils.findRequiredViewAsType(source, R.id.sd_time_textView, "field 'sd_time_textView'", TextView.class);
    target.sh_time_textView = Utils.findRequiredViewAsType(source, R.id.sh_time_textView, "field 'sh_time_textView'", TextView.class);
    target.orderMoney_textView = Utils.findRequiredViewAsType(source, R.id.orderMoney_textView, "field 'orderMoney_textView'", TextView.class);
    target.gxMoney_textView = Utils.findRequiredViewAsType(source, R.id.gxMoney_textView, "field 'gxMoney_textView'", TextView.class);
    target.sfMoney_textView = Utils.findRequiredViewAsType(source, R.id.sfMoney_textView, "field 'sfMoney_textView'", TextView.class);
    target.payType_textView = Utils.findRequiredViewAsType(source, R.id.payType_textView, "field 'payType_textView'", TextView.class);
    target.note_textView = Utils.findRequiredViewAsType(source, R.id.note_textView, "field 'note_textView'", TextView.class);
    // This lookup is checked against RatingBar rather than TextView, so the layout element with
    // this id must be a RatingBar or a subclass of it.
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.comment_time_textView = Utils.findRequiredViewAsType(source, R.id.comment_time_textView, "field 'comment_time_textView'", TextView.class);
    target.comment_textView = Utils.findRequiredViewAsType(source, R.id.comment_textView, "field 'comment_textView'", TextView.class);
    // Checked against the project's MultiImageView class; a layout element of another class with
    // this id makes binding throw.
    target.multiImageView = Utils.findRequiredViewAsType(source, R.id.multiImageView, "field 'multiImageView'", MultiImageView.class);
    target.layout48 = Utils.findRequiredViewAsType(source, R.id.layout48, "field 'layout48'", RelativeLayout.class);
    target.qCode_textView = Utils.findRequiredViewAsType(source, R.id.qCode_textView, "field 'qCode_textView'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local first so the field can be cleared before the views are
    // released below.
    ReceivingDetailActivity target = this.target;
    // A null target means unbind has already run, so a second call fails loudly instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before nulling the fields is what makes any later call hit the check
    // above.
    this.target = null;

    // Nulling each field drops the activity's references to these views; code that touches one of
    // these fields after unbind gets a NullPointerException.
    target.content_layout = null;
    target.comment_layout = null;
    target.layout21 = null;
    target.layout22 = null;
    target.reason_textView = null;
    target.reason_time_textView = null;
    target.layout23 = null;
    target.layout24 = null;
    target.tk_textView = null;
    target.qxTime_textView = null;
    target.state_textView = null;
    target.shou_address_textView = null;
    target.xd_textView = null;
    target.kd_textView = null;
    target.qu_address_textView = null;
    target.orderNumber_textView = null;
    target.type_textView = null;
    target.xd_time_textView = null;
    target.jd_time_textView = null;
    target.qj_time_textView = null;
    target.sd_time_textView = null;
    target.sh_time_textView = null;
    target.orderMoney_textView = null;
    target.gxMoney_textView = null;
    target.sfMoney_textView = null;
    target.payType_textView = null;
    target.note_textView = null;
    target.ratingBar = null;
    target.comment_time_textView = null;
    target.comment_textView = null;
    target.multiImageView = null;
    target.layout48 = null;
    target.qCode_textView = null;
  }
}
