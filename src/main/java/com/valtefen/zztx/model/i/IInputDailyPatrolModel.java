/*
 * Model contract for entering a daily patrol. It fetches the inspection types and contents, loads
 * an existing patrol by id, and submits a DailyPatrolSubmit together with the User and the
 * selected BasePicture photos in one call.
 */
package com.valtefen.zztx.model.i;

import com.valtefen.zztx.entity.BasePicture;
import com.valtefen.zztx.entity.DailyPatrolSubmit;
import com.valtefen.zztx.entity.User;

import java.util.ArrayList;

public interface IInputDailyPatrolModel extends IBaseModel {

    void getDailyInspectionType();

    void getDailyInspectionContent();

    void getPatrolDetail(long patrolId);

    /**
     * All three arguments go in together, so the photos and the user must be ready before
     * submitting.
     */
    void submit(DailyPatrolSubmit patrolSubmit, User user, ArrayList<BasePicture> selectedPhotos);

}
