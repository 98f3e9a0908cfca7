/*
 * Loads the functions available for a worker type in a project through ChoiceFunctionModel,
 * showing progress on the view. onLoadFunction or onLoadFunctionFailed then hides it and passes on
 * the list or the message.
 */
package com.valtefen.zztx.presenter.impl;

import com.valtefen.zztx.entity.FunctionFromManager;
import com.valtefen.zztx.model.i.IChoiceFunctionModel;
import com.valtefen.zztx.model.impl.ChoiceFunctionModel;
import com.valtefen.zztx.presenter.i.IChoiceFunctionPresenter;
import com.valtefen.zztx.presenter.listener.OnChoiceFunctionListener;
import com.valtefen.zztx.ui.view.IChoiceFunctionView;

import java.util.ArrayList;

public class ChoiceFunctionPresenter implements IChoiceFunctionPresenter, OnChoiceFunctionListener {
    private IChoiceFunctionModel model;
    private IChoiceFunctionView view;

    public ChoiceFunctionPresenter(IChoiceFunctionView view) {
        this.view=view;
        this.model=new ChoiceFunctionModel(this);
    }

    @Override
    public void getFunction(long projectId, long workerType) {
        view.showProgress(true);
        model.getFunction(projectId,workerType);
    }

    @Override
    public void onDestroy() {
        // Call this once: model is used without a null check and is set to null afterwards, so
        // neither this nor getFunction may run again; the view reference is kept.
        model.onDestroy();
        model=null;
    }

    @Override
    public void onLoadFunction(ArrayList<FunctionFromManager> functionFromManagers) {
        view.showProgress(false);
        view.handlerLoadFunction(functionFromManagers);
    }

    @Override
    public void onLoadFunctionFailed(String message) {
        view.showProgress(false);
        view.handlerLoadFunctionFailed(message);
    }
}
