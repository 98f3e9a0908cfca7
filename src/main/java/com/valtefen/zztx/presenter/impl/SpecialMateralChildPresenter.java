/*
 * Presenter that loads the child materials for a given id through a SpecialMaterialChildModel. It
 * shows progress while the request runs and hands the list or the error message to the view.
 */
package com.valtefen.zztx.presenter.impl;

import com.valtefen.zztx.entity.Material;
import com.valtefen.zztx.model.i.ISpecialMaterialChildModel;
import com.valtefen.zztx.model.impl.SpecialMaterialChildModel;
import com.valtefen.zztx.presenter.i.ISpecialMaterialChildPresenter;
import com.valtefen.zztx.presenter.listener.OnSpecialMaterialChildListener;
import com.valtefen.zztx.ui.view.ISpecialMaterialChildView;

import java.util.List;

public class SpecialMateralChildPresenter implements ISpecialMaterialChildPresenter, OnSpecialMaterialChildListener {
    private ISpecialMaterialChildModel mModel;
    private ISpecialMaterialChildView mChildView;

    public SpecialMateralChildPresenter(ISpecialMaterialChildView view) {
        mChildView = view;
        // This presenter is the model's listener and receives its answers in onResponseSuccess and
        // onResponseError.
        mModel = new SpecialMaterialChildModel(this);
    }

    @Override
    public void onResponseSuccess(List<Material> data) {
        mChildView.showProgress(false);
        mChildView.setResponseSuccess(data);
    }

    @Override
    public void onResponseError(String msg) {
        mChildView.showProgress(false);
        mChildView.setResponseError(msg);
    }

    @Override
    public void getMaterial(long id) {
        mChildView.showProgress(true);
        // The id is passed to loadChildList unchanged, and the list comes back in
        // onResponseSuccess.
        mModel.loadChildList(id);
    }

    @Override
    public void onDestroy() {
        // The model is released without a null check, and neither field is cleared.
        mModel.onDestroy();
    }
}
