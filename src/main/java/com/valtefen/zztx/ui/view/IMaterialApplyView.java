/*
 * Save, submit and reject each report a success flag with a response; the remind-people load
 * returns its own isOK flag with a String-to-String user map.
 */
package com.valtefen.zztx.ui.view;

import java.util.Map;

public interface IMaterialApplyView extends IBaseView {
    void handlerSaveResponse(boolean isSuccess, String response);
    void handlerSubmitResult(boolean isSuccess, String response);

    void handlerRejectResult(boolean isSuccess, String response);


    void handlerGetRemindPeople(boolean isOK, Map<String, String> userMap);
}
