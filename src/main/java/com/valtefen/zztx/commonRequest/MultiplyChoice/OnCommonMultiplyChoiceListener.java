/*
 * Listener the model uses to pass the converted user list, or an error message, to the presenter.
 */
package com.valtefen.zztx.commonRequest.MultiplyChoice;

import android.os.Parcelable;

import java.util.ArrayList;

public interface OnCommonMultiplyChoiceListener {

    void onGetResultSuccess(ArrayList<Parcelable> lstData);

    void onGetResultFailed(String msg);
}
