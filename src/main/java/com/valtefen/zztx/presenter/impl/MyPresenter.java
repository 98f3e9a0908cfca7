/*
 * Connects an account screen to its model. logout and setPushMessageRead are forwarded to a
 * MyModel created with this presenter as its listener. Replies come back through onResponse and
 * onLogout, which hide the progress indicator before handing the result to the view.
 */
package com.valtefen.zztx.presenter.impl;

import com.valtefen.zztx.model.i.IMyModel;
import com.valtefen.zztx.model.impl.MyModel;
import com.valtefen.zztx.presenter.i.IMyPresenter;
import com.valtefen.zztx.presenter.listener.OnMyListener;
import com.valtefen.zztx.ui.view.IMyView;

public class MyPresenter implements IMyPresenter, OnMyListener {
    private IMyView iMyView;
    private IMyModel iMyModel;

    public MyPresenter(IMyView iMyView) {
        this.iMyView = iMyView;
        this.iMyModel = new MyModel(this);
    }

    @Override
    public void logout(int loginType, String userId) {
        // Progress is turned on before the model call so it is already visible when the request
        // starts; onLogout turns it off again.
        iMyView.showProgress(true);
        iMyModel.logout(loginType, userId);
    }

    @Override
    public void setPushMessageRead(int id) {
        // Forwarded without turning progress on.
        iMyModel.setPushMessageRead(id);
    }

    @Override
    public void onResponse(boolean status, String message) {
        iMyView.showProgress(false);
        iMyView.handlerMessageResponse(status, message);
    }

    @Override
    public void onLogout() {
        iMyView.showProgress(false);
        iMyView.handlerLogout();
    }

    @Override
    public void onDestroy() {
        if (iMyModel != null) {
            iMyModel.onDestroy();
        }
    }
}
