/*
 * When ARouter.inject runs on a ReceivingDetailActivity, copies its "ordernum" intent extra into
 * the activity's ordernum field. It also looks up the SerializationService and keeps it in a
 * field.
 */
package com.belvalia.ptrider.activity.receiving;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReceivingDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReceivingDetailActivity substitute = (ReceivingDetailActivity)target;
    substitute.ordernum = substitute.getIntent().getStringExtra("ordernum");
  }
}
