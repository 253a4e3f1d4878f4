/*
 * Looks up ARouter's SerializationService into a field, then copies the "ordernum" string extra
 * from the activity's launch intent into DeliveryDetailActivity.ordernum; getStringExtra gives
 * null when that extra is absent.
 */
package com.belvalia.ptrider.activity.delivery;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DeliveryDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DeliveryDetailActivity substitute = (DeliveryDetailActivity)target;
    substitute.ordernum = substitute.getIntent().getStringExtra("ordernum");
  }
}
