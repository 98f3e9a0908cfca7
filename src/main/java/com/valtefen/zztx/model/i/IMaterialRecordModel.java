/*
 * Loads one material's record by project id, material id and name, and fetches the bills and
 * applies for a Material under an mmId.
 */
package com.valtefen.zztx.model.i;

import com.valtefen.zztx.entity.Material;

public interface IMaterialRecordModel extends IBaseModel {

    void getMaterialRecord(long projectId, long mId, String mName);

    void getMMBillAndApplys(long mmId, Material material);
}
