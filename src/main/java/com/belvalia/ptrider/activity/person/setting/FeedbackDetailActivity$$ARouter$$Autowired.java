/*
 * Fills FeedbackDetailActivity's fanid from the launching intent's string extra under the same
 * key. This must run before fanid is read, so onCreate calls ARouter inject first.
 */
package com.belvalia.ptrider.activity.person.setting;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FeedbackDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FeedbackDetailActivity substitute = (FeedbackDetailActivity)target;
    substitute.fanid = substitute.getIntent().getStringExtra("fanid");
  }
}
