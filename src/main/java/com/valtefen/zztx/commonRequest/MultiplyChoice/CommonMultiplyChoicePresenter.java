/*
 * Relays the user-list request from the picker view to CommonMultiplyChoiceModel, which calls back
 * on this presenter. It manages the progress indicator around the request: shown before the call,
 * hidden before either result reaches the view. onDestroy passes cancellation to the model.
 */
package com.valtefen.zztx.commonRequest.MultiplyChoice;

import android.os.Parcelable;

import java.util.ArrayList;

public class CommonMultiplyChoicePresenter implements ICommonMultiplyChoicePresenter, OnCommonMultiplyChoiceListener {

    private ICommonMultiplyChoiceView mView;
    private ICommonMultiplyChoiceModel model;

    public CommonMultiplyChoicePresenter(ICommonMultiplyChoiceView view) {
        mView = view;
        model = new CommonMultiplyChoiceModel(this);
    }

    @Override
    public void getUsersByCustomerId(int intentCustomerId) {
        // The progress bar is shown before the request starts, and both callbacks hide it before
        // handing over the outcome.
        mView.showProgress(true);
        model.getUsersByCustomerId(intentCustomerId);
    }

    @Override
    public void onDestroy() {
        if (model != null) {
            model.onDestroy();
        }
    }

    @Override
    public void onGetResultSuccess(ArrayList<Parcelable> lstData) {
        mView.showProgress(false);
        mView.onHandlerGetResultSuccess(lstData);
    }

    @Override
    public void onGetResultFailed(String msg) {
        mView.showProgress(false);
        mView.onHandlerGetResultFailed(msg);
    }
}
