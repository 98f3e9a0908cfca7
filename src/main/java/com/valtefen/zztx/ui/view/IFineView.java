/*
 * Callbacks for loading PatrolFineData with a failure form, and for saving and submitting, each
 * reported by an isOk flag with a response; the progress dialog toggle also takes a message.
 */
package com.valtefen.zztx.ui.view;

import com.valtefen.zztx.entity.fine.PatrolFineData;

public interface IFineView extends IBaseView {
    void showProgressDialog(boolean show, String message);

    void showLoadData(PatrolFineData patrolFineData);
    void showLoadDataFailed(String error);

    void handlerSaveResponse(boolean isOk, String response);

    void handlerSubmitResponse(boolean isOk, String response);
}
