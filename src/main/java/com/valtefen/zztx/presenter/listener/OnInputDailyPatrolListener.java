/*
 * Callbacks for entering a daily patrol. Inspection types and contents arrive as CustomerInitData
 * lists with their own failures, a patrol's detail can be reloaded, and the form and its pictures
 * report their results separately.
 */
package com.valtefen.zztx.presenter.listener;

import com.valtefen.zztx.entity.CustomerInitData;
import com.valtefen.zztx.entity.DailyPatrolSubmit;

import java.util.ArrayList;

/**
 * 录入日常巡查Listener
 */

public interface OnInputDailyPatrolListener {
    void getDailyInspectionTypeSuccess(ArrayList<CustomerInitData> data);

    void getDailyInspectionTypeFailed(String msg);

    void getDailyInspectionContentSuccess(ArrayList<CustomerInitData> data);

    void getDailyInspectionContentFailed(String msg);

    void onSubmit(boolean b, String msg);

    void onGetPatrolDetail(DailyPatrolSubmit dailyPatrols);

    void onGetPatrolDetailFailed(String msg);

    /**
     * Picture results come here, apart from the form's onSubmit.
     */
    void onSubmitPicture(boolean b, String msg);
}
