/*
 * Loads material categories through a model and hands the resulting list, or an error message, to
 * the view, acting as the model's listener. Three of the getters load by id and differ only in the
 * second argument they give to the model's load: 0, -1 or 1. A fourth getter loads by area through
 * a separate model method. All four show the same progress indicator, and both callbacks hide it.
 * onDestroy releases the model and drops the view.
 */
package com.valtefen.zztx.presenter.impl;

import com.valtefen.zztx.entity.MaterialCategory;
import com.valtefen.zztx.model.i.IMaterialListModel;
import com.valtefen.zztx.model.impl.MaterialListModel;
import com.valtefen.zztx.presenter.i.IMaterialListPresenter;
import com.valtefen.zztx.presenter.listener.OnMaterialListListener;
import com.valtefen.zztx.ui.view.IMaterialListView;

import java.util.List;

public class MaterialListPresenter implements IMaterialListPresenter, OnMaterialListListener {


    private IMaterialListView materialListView;
    private IMaterialListModel materialListModel;

    public MaterialListPresenter(IMaterialListView materialListView) {
        this.materialListView = materialListView;
        materialListModel = new MaterialListModel(this);
    }

    @Override
    public void getMainMaterialList(int id) {
        materialListView.showProgress(true);
        materialListModel.load(id, 0);
    }

    @Override
    public void getSpecialMaterialList(int id) {
        materialListView.showProgress(true);
        materialListModel.load(id, -1);
    }

    @Override
    public void getSubMaterialList(int id) {
        materialListView.showProgress(true);
        materialListModel.load(id, 1);
    }

    /**
     * Errors from all four loads arrive here, so the call alone does not tell the view which
     * request failed.
     */
    @Override
    public void onError(String msg) {
        materialListView.showProgress(false);
        materialListView.setError(msg);
    }

    @Override
    public void onSuccess(List<MaterialCategory> categoryList) {
        materialListView.showProgress(false);
        materialListView.handlerGetMaterialList(categoryList);
    }

    @Override
    public void getMainMaterialByAreaList(int areaId) {
        materialListView.showProgress(true);
        materialListModel.loadMaterialByArea(areaId);
    }

    @Override
    public void onDestroy() {
        if (materialListModel != null) {
            materialListModel.onDestroy();
        }
        materialListView = null;
    }

}
