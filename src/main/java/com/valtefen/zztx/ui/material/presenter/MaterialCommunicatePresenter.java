/*
 * Connects a chat-log view to MaterialCommunicateModel. The presenter builds its own model with
 * itself as listener, so getSupplyChatLogs travels view, presenter, model, server and returns
 * through the listener methods here to the view. The progress indicator is switched on before the
 * request and switched off in both the success and failure callbacks, so it closes whichever way
 * the model answers.
 */
package com.valtefen.zztx.ui.material.presenter;

import com.valtefen.zztx.entity.SupplyChatLog;
import com.valtefen.zztx.ui.material.listener.OnMaterialCommunicateListener;
import com.valtefen.zztx.ui.material.model.IMaterialCommunicateModel;
import com.valtefen.zztx.ui.material.model.MaterialCommunicateModel;
import com.valtefen.zztx.ui.material.view.IMaterialCommunicateView;

import java.util.List;

public class MaterialCommunicatePresenter implements IMaterialCommunicatePresenter,OnMaterialCommunicateListener{

    private IMaterialCommunicateView view;
    private IMaterialCommunicateModel model;

    public MaterialCommunicatePresenter(IMaterialCommunicateView view) {
        this.view = view;
        // Passing this as listener is what routes the model's results back into
        // onGetSupplyChatLogSuccess and onGetSupplyChatLogFailed.
        model = new MaterialCommunicateModel(this);
    }

    @Override
    public void getSupplyChatLogs(long businessId,int type) {
        view.showProgress(true);
        model.getSupplyChatLogs(businessId,type);
    }

    @Override
    public void onGetSupplyChatLogSuccess(List<SupplyChatLog> data) {
        // Progress is hidden first and the list handed over second; the failure path keeps the
        // same order.
        view.showProgress(false);
        view.handlerGetSupplyChatLogSuccess(data);
    }

    @Override
    public void onGetSupplyChatLogFailed(String message) {
        view.showProgress(false);
        view.handlerGetSupplyChatLogFailed(message);
    }

    @Override
    public void onDestroy() {

    }
}
