package com.belvalia.ptrider.activity.delivery;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies the ordernum and type Intent extras into the activity. The pick-up list passes no type,
 * which leaves it null.
 */
public class RejectedActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RejectedActivity substitute = (RejectedActivity)target;
    substitute.ordernum = substitute.getIntent().getStringExtra("ordernum");
    substitute.type = substitute.getIntent().getStringExtra("type");
  }
}
