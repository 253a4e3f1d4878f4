package com.belvalia.ptrider.base;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies the url and save Intent extras into the activity. A missing extra leaves that field null.
 */
public class PhotoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PhotoActivity substitute = (PhotoActivity)target;
    substitute.url = substitute.getIntent().getStringExtra("url");
    substitute.save = substitute.getIntent().getStringExtra("save");
  }
}
