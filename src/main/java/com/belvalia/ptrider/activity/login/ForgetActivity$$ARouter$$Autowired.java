/*
 * Fills ForgetActivity's isPerson field from the launching intent's "isPerson" boolean extra when
 * ARouter injects into it.
 */
package com.belvalia.ptrider.activity.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ForgetActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ForgetActivity substitute = (ForgetActivity)target;
    // Without that extra the field keeps its current value, which is false unless it was set
    // earlier.
    substitute.isPerson = substitute.getIntent().getBooleanExtra("isPerson", substitute.isPerson);
  }
}
