/*
 * Declares fetching the org short name and saving pictures for a patrol, for a plan identified by
 * id, or for material confirmation.
 */
package com.valtefen.zztx.presenter.i;

import com.valtefen.zztx.entity.MaterialPicture;
import com.valtefen.zztx.entity.PatrolDetail;
import com.valtefen.zztx.entity.PlanPicture;

import java.util.ArrayList;

public interface IGalleryPresenter extends IBasePresenter {
    void getOrgShortName();

    void savePatrolPicture(PatrolDetail patrol);

    void savePlanPicture(long id, ArrayList<PlanPicture> list);

    void saveMaterialConfirmPicture(ArrayList<MaterialPicture> list);
}
