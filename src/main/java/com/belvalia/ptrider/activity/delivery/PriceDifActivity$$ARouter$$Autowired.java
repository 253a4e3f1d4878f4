/*
 * Copies the ordernum and yufujine Intent extras into a PriceDifActivity when ARouter injects it;
 * a missing extra leaves that field null.
 */
package com.belvalia.ptrider.activity.delivery;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PriceDifActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a PriceDifActivity, or this cast throws ClassCastException.
    PriceDifActivity substitute = (PriceDifActivity)target;
    substitute.ordernum = substitute.getIntent().getStringExtra("ordernum");
    substitute.yufujine = substitute.getIntent().getStringExtra("yufujine");
  }
}
