/*
 * Callbacks for loading a DailyPatrolSubmit detail with a failure form, for the picture and final
 * submit steps, each reported as an isOK flag with a message, and a progress dialog toggle.
 */
package com.valtefen.zztx.ui.view;

import com.valtefen.zztx.entity.DailyPatrolSubmit;

public interface IInputDailyPatrolView extends IBaseView {

    void showProgressDialog(boolean show);

    void showPatrolDetail(DailyPatrolSubmit dailyPatrolSubmit);
    void showPatrolDetailFailed(String error);

    void showSubmitPicture(boolean isOK, String message);

    void handlerSubmit(boolean isOK, String message);
}
