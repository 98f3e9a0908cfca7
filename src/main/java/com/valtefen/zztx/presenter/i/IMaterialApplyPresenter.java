/*
 * Material application contract: saving from separate fields or from a whole bill, submitting a
 * flow, loading people to remind for a customer, and rejecting with a reason.
 */
package com.valtefen.zztx.presenter.i;

import com.valtefen.zztx.entity.Material;
import com.valtefen.zztx.entity.MaterielApplyBill;

import java.util.List;

public interface IMaterialApplyPresenter extends IBasePresenter {
    void save(int id, List<Material> materials, String remark, String destination, String date);

    void save(MaterielApplyBill bill);

    /**
     * 提交
     */
    void submit(long flowId, int addressBook);


    void getRemindPeople(int customerId);

    void reject(long id, String reason);
}
