/*
 * Declares loading a patrol detail and the inspection types and contents, and submitting a patrol
 * together with its user and pictures.
 */
package com.valtefen.zztx.presenter.i;

import com.valtefen.zztx.entity.BasePicture;
import com.valtefen.zztx.entity.DailyPatrolSubmit;
import com.valtefen.zztx.entity.User;

import java.util.ArrayList;

public interface IInputDailyPatrolPresenter extends IBasePresenter {
    void getPatrolDetail(long id);

    void getDailyInspectionType();

    void getDailyInspectionContent();

    void submit(DailyPatrolSubmit submit, User user, ArrayList<BasePicture> pictures);
}
