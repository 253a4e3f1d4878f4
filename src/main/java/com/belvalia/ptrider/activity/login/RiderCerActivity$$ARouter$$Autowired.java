/*
 * Copies the launching intent's extras into RiderCerActivity's autowired fields, using each
 * field's own name as the extra key. ARouter runs inject when the activity calls
 * ARouter.getInstance().inject(this), so the fields hold these values before onCreate reads
 * isPerson.
 */
package com.belvalia.ptrider.activity.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RiderCerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RiderCerActivity substitute = (RiderCerActivity)target;
    // getStringExtra returns null for a missing key, so an absent extra replaces the field's ""
    // initializer with null.
    substitute.unionid = substitute.getIntent().getStringExtra("unionid");
    substitute.tel = substitute.getIntent().getStringExtra("tel");
    substitute.pass = substitute.getIntent().getStringExtra("pass");
    substitute.code = substitute.getIntent().getStringExtra("code");
    substitute.sheng = substitute.getIntent().getStringExtra("sheng");
    substitute.shi = substitute.getIntent().getStringExtra("shi");
    substitute.qu = substitute.getIntent().getStringExtra("qu");
    substitute.zhen = substitute.getIntent().getStringExtra("zhen");
    substitute.name = substitute.getIntent().getStringExtra("name");
    substitute.dizhi = substitute.getIntent().getStringExtra("dizhi");
    // The field's current value is the fallback, so a missing isPerson extra keeps the
    // initializer's false.
    substitute.isPerson = substitute.getIntent().getBooleanExtra("isPerson", substitute.isPerson);
  }
}
