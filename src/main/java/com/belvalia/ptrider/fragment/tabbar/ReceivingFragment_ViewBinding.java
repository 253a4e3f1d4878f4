/*
 * Wires ReceivingFragment's two view fields. The constructor looks up magic_indicator and
 * view_pager in source, checks their types and writes them into the target. unbind nulls both
 * fields and the target, so a second unbind throws IllegalStateException.
 */
package com.belvalia.ptrider.fragment.tabbar;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalia.ptrider.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ReceivingFragment_ViewBinding implements Unbinder {
  private ReceivingFragment target;

  public ReceivingFragment_ViewBinding(ReceivingFragment target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type; the quoted text names the field in
    // that error.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ReceivingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
  }
}
