/*
 * Copies the launching Intent's "unionid" string extra into RegActivity.unionid when ARouter
 * injects that activity.
 */
package com.belvalia.ptrider.activity.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RegActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RegActivity substitute = (RegActivity)target;
    // getStringExtra returns null when the extra is absent, replacing the field's "" default.
    substitute.unionid = substitute.getIntent().getStringExtra("unionid");
  }
}
