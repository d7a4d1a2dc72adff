/*
 * Copies the "circle_id" extra from the launching Intent into a DynamicDetailActivity's circleId
 * when ARouter injection runs on it.
 */
package com.wh.mitao.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DynamicDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DynamicDetailActivity substitute = (DynamicDetailActivity)target;
    // The field's own value is the default, so a missing extra leaves -1 in place, and onCreate
    // treats -1 as an error.
    substitute.circleId = substitute.getIntent().getLongExtra("circle_id", substitute.circleId);
  }
}
