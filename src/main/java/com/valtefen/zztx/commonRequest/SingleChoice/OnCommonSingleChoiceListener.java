/*
 * The model's callback to the presenter with the raw items or an error message.
 */
package com.valtefen.zztx.commonRequest.SingleChoice;

import java.util.ArrayList;

public interface OnCommonSingleChoiceListener {
    void onGetDataSuccess(ArrayList<Object> data);

    void onGetDataFailed(String msg);
}
