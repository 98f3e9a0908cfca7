/*
 * Model contract for material apply bills: save a new one or an existing bill, reject one with a
 * remark, get the default remind users for a project, and submit a bill with a saveType.
 */
package com.valtefen.zztx.model.i;

import com.valtefen.zztx.entity.Material;
import com.valtefen.zztx.entity.MaterielApplyBill;

import java.util.List;

public interface IMaterialApplyModel extends IBaseModel {

    /**
     * Overloaded: this form builds the bill from a project id, a Material list and contact,
     * address and mobile strings, while the next form takes a whole MaterielApplyBill.
     */
    void save(int projectId, List<Material> list, String contact, String address, String mobile);

    void save(MaterielApplyBill bill);

    void reject(long billId, String remark);

    void getDefaultRemindUsers(int projectId);

    void submit(long billId, int saveType);
}
