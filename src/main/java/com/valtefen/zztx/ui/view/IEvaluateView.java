/*
 * Evaluation callbacks for loading a template and a detail, both as EvaluateMaster lists, checking
 * whether an appraisal exists, and submitting; the loads and the state check have separate failure
 * methods.
 */
package com.valtefen.zztx.ui.view;

import com.valtefen.zztx.entity.EvaluateMaster;

import java.util.ArrayList;

public interface IEvaluateView extends IBaseView {
    void handlerLoadAppraisalTemp(ArrayList<EvaluateMaster> evaluateMasters);

    void handlerLoadAppraisalTempFailed(String error);

    void handlerLoadAppraisalDetail(ArrayList<EvaluateMaster> evaluateMasters);

    void handlerLoadAppraisalDetailFailed(String error);

    void handlerLoadAppraisalState(boolean isExist);

    void handlerLoadAppraisalStateFailed(String error);

    /**
     * Despite its name, receives both outcomes, told apart by isOK.
     */
    void handlerSubmitSuccess(boolean isOK, String message);

    void showProgressDialog(boolean show);
}
