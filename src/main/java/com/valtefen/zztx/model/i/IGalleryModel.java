/*
 * Model contract for uploading pictures in three shapes: material confirm pictures as a list,
 * patrol pictures carried inside a PatrolDetail, and plan pictures tied to a long planId. It also
 * has a separate call to fetch the org short name.
 */
package com.valtefen.zztx.model.i;

import com.valtefen.zztx.entity.MaterialPicture;
import com.valtefen.zztx.entity.PatrolDetail;
import com.valtefen.zztx.entity.PlanPicture;

import java.util.ArrayList;

public interface IGalleryModel extends IBaseModel {

    void submitMaterialConfirmPicture(ArrayList<MaterialPicture> pictures);

    void submitPatrolPicture(PatrolDetail patrolDetail);

    /**
     * Only this upload takes a separate id; the material upload passes a bare list, and the patrol
     * upload passes everything inside the PatrolDetail.
     */
    void submitPlanPicture(long planId, ArrayList<PlanPicture> pictures);

    void getOrgShortName();
}
