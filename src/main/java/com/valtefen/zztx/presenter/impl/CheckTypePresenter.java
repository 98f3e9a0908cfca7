/*
 * Loads a project's check types through CheckTypeMode, showing progress on the view. One of the
 * two callbacks then hides it and passes on the list or the failure message.
 */
package com.valtefen.zztx.presenter.impl;

import com.valtefen.zztx.entity.CheckType;
import com.valtefen.zztx.model.i.ICheckTypeModel;
import com.valtefen.zztx.model.impl.CheckTypeMode;
import com.valtefen.zztx.presenter.i.ICheckTypePresenter;
import com.valtefen.zztx.presenter.listener.OnCheckTypeListener;
import com.valtefen.zztx.ui.view.ICheckTypeView;

import java.util.List;

public class CheckTypePresenter implements ICheckTypePresenter, OnCheckTypeListener {
    private ICheckTypeModel model;
    private ICheckTypeView view;

    public CheckTypePresenter(ICheckTypeView view) {
        this.view = view;
        this.model= new CheckTypeMode(this);
    }

    @Override
    public void onDestroy() {
        // Releases only the model and skips it when it is null; the view reference is kept.
        if(model!=null){
            model.onDestroy();
        }
    }

    @Override
    public void onGetCheckTypeFailed(String message) {
        view.showProgress(false);
        view.getCheckTypeFailed(message);
    }

    @Override
    public void onGetCheckTypeSuccess(List<CheckType> checkType) {
        view.showProgress(false);
        view.getCheckTypeSuccess(checkType);
    }

    @Override
    public void getCheckType(long projectId) {
        view.showProgress(true);
        model.loadCheckType(projectId);
    }
}
