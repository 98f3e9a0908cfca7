/*
 * Presenter with no view that forwards a user log request for a start and end time to a
 * UserLogModel it creates, and releases that model on destroy.
 */
package com.valtefen.zztx.presenter.impl;

import com.valtefen.zztx.model.i.IUserLogModel;
import com.valtefen.zztx.model.impl.UserLogModel;
import com.valtefen.zztx.presenter.i.IUserLogPresenter;

public class UserLogPresenter implements IUserLogPresenter {
    private IUserLogModel model;

    public UserLogPresenter() {
        model = new UserLogModel();
    }

    @Override
    public void onDestroy() {
        model.onDestroy();
        // The model is dropped after release, so getUserLog must not be called after onDestroy.
        model = null;
    }

    @Override
    public void getUserLog(String startTime, String endTime) {
        model.getUserLog(startTime, endTime);
    }
}
