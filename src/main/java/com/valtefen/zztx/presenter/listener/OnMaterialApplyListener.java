/*
 * Flag-and-message results for response, submit and reject, plus remind people as a string map.
 */
package com.valtefen.zztx.presenter.listener;

import java.util.Map;

public interface OnMaterialApplyListener {
    void onResponse(boolean b, String msg);

    void onRemindPeople(boolean b,Map<String, String> remindPeople);

    void onSubmitResult(boolean b,String msg);

    void onRejectResult(boolean b,String msg);
}
