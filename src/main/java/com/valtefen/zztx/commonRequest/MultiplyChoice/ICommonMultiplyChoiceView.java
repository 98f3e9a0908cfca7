/*
 * View callbacks for the user list: the loaded items, which may be null, or a message to show.
 */
package com.valtefen.zztx.commonRequest.MultiplyChoice;

import android.os.Parcelable;

import com.valtefen.zztx.ui.view.IBaseView;

import java.util.ArrayList;

public interface ICommonMultiplyChoiceView extends IBaseView {

    void onHandlerGetResultSuccess(ArrayList<Parcelable> lstData);

    void onHandlerGetResultFailed(String msg);
}
