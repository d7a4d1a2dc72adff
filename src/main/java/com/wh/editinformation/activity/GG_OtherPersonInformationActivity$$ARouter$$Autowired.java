/*
 * Copies launch extras into the other-person activity's fields: userVo from the serializable extra
 * "userVo", cast to UserVo, and isChat from the boolean extra "isChat", which keeps the field's
 * current value when the extra is absent.
 */
package com.wh.editinformation.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dasc.base_self_innovate.model.vo.UserVo;

public class GG_OtherPersonInformationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GG_OtherPersonInformationActivity substitute = (GG_OtherPersonInformationActivity)target;
    // A missing extra leaves userVo null; an extra of another type fails the cast with
    // ClassCastException.
    substitute.userVo = (UserVo)substitute.getIntent().getSerializableExtra("userVo");
    substitute.isChat = substitute.getIntent().getBooleanExtra("isChat", substitute.isChat);
  }
}
