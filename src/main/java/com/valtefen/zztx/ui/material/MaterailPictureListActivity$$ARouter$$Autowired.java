/*
 * Fills MaterailPictureListActivity fields from its intent when ARouter's inject is called:
 * billMasterId takes the "billMasterId" int extra and keeps its current value when that extra is
 * absent.
 */
package com.valtefen.zztx.ui.material;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MaterailPictureListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MaterailPictureListActivity substitute = (MaterailPictureListActivity)target;
    substitute.billMasterId = substitute.getIntent().getIntExtra("billMasterId", substitute.billMasterId);
  }
}
