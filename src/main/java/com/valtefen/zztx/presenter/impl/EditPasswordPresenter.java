/*
 * Runs the change-password flow: submit shows progress and passes the three entered passwords to
 * an EditPasswordModel that reports back through this presenter. The model answers with either a
 * per-field error for the old, new or repeated password, or a final response. Every one of those
 * callbacks hides progress before routing the message to the matching view method.
 */
package com.valtefen.zztx.presenter.impl;

import com.valtefen.zztx.model.i.IEditPasswordModel;
import com.valtefen.zztx.model.impl.EditPasswordModel;
import com.valtefen.zztx.presenter.i.IEditPasswordPresenter;
import com.valtefen.zztx.presenter.listener.OnEditPasswordListener;
import com.valtefen.zztx.ui.view.IEditPasswordView;

public class EditPasswordPresenter implements IEditPasswordPresenter, OnEditPasswordListener {

    private IEditPasswordView mView;
    private IEditPasswordModel model;

    public EditPasswordPresenter(IEditPasswordView view) {
        this.mView = view;
        this.model = new EditPasswordModel(this);
    }

    @Override
    public void submit(String oldPassword, String newPassword, String againPassword) {
        this.mView.showProgress(true);
        this.model.submit(oldPassword, newPassword, againPassword);
    }

    /**
     * Destroys the model, then clears both references so the presenter holds neither after
     * teardown.
     */
    @Override
    public void onDestroy() {
        this.model.onDestroy();
        this.model = null;
        this.mView = null;
    }

    @Override
    public void onOldPwdError(String message) {
        this.mView.showProgress(false);
        this.mView.oldPwdError(message);
    }

    @Override
    public void onAgainPwdError(String message) {
        this.mView.showProgress(false);
        this.mView.againPwdError(message);
    }

    @Override
    public void onNewPwdError(String message) {
        this.mView.showProgress(false);
        this.mView.newPwdError(message);
    }

    @Override
    public void onResponse(boolean isSuccess, String message) {
        this.mView.showProgress(false);
        this.mView.handlerResponse(isSuccess, message);
    }
}
