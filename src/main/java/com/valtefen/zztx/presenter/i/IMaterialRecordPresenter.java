/*
 * Declares two material record loads by customer, posts and an ids string, and a lookup of the
 * records for one Material.
 */
package com.valtefen.zztx.presenter.i;

import com.valtefen.zztx.entity.Material;

public interface IMaterialRecordPresenter extends IBasePresenter {
    void getMaterialRecord(long customerId, long posts, String ids);

    void getMaterialnewRecord(long customerId, long posts, String ids);

    void getRecodeOfMaterial(long customerId, Material record);
}
