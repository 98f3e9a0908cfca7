/*
 * Drives a two-level material browser: a group list of material categories, child material lists
 * loaded per category and page, and a keyword search. getGroupList and search show progress and
 * delegate to the model, and onSuccess, onSearchSuccess and onError hide it again. Child loads
 * never touch the indicator: getChildList calls the model directly, and onChildSuccess or
 * onLoadChildError reach the view with no progress change. The model is created with this
 * presenter as listener, and onDestroy releases it and clears both references.
 */
package com.valtefen.zztx.presenter.impl;

import com.valtefen.zztx.entity.Material;
import com.valtefen.zztx.entity.MaterialCategory;
import com.valtefen.zztx.model.i.IMaterialSpecialModel;
import com.valtefen.zztx.model.impl.MaterialSpecialModel;
import com.valtefen.zztx.presenter.i.IMaterialSpecialPresenter;
import com.valtefen.zztx.presenter.listener.OnMaterialSpecialListener;
import com.valtefen.zztx.ui.view.IMaterialSpecialView;

import java.util.List;

public class MaterialSpecialPresenter implements IMaterialSpecialPresenter,
        OnMaterialSpecialListener {

    private IMaterialSpecialModel materialSpecialModel;
    private IMaterialSpecialView materialSpecialView;

    public MaterialSpecialPresenter(IMaterialSpecialView iMaterialSpecialView) {
        this.materialSpecialView = iMaterialSpecialView;
        this.materialSpecialModel = new MaterialSpecialModel(this);
    }

    @Override
    public void getChildList(long materialCategoryId, int pageNumber) {
        // No progress is shown for a child load, in line with onChildSuccess and onLoadChildError,
        // which never hide one.
        materialSpecialModel.loadChildList(materialCategoryId, pageNumber);
    }

    @Override
    public void getGroupList() {
        materialSpecialView.showProgress(true);
        materialSpecialModel.loadGroupList();
    }

    /**
     * The position given by the model is passed to setChild unchanged, together with the list.
     */
    @Override
    public void onChildSuccess(List<Material> list, int position) {
        materialSpecialView.setChild(list, position);
    }

    @Override
    public void onDestroy() {
        if (materialSpecialModel != null) {
            materialSpecialModel.onDestroy();
        }
        materialSpecialModel = null;
        materialSpecialView = null;
    }

    /**
     * Hides the progress that getGroupList or search turned on before passing the message to
     * setError.
     */
    @Override
    public void onError(String error) {
        materialSpecialView.showProgress(false);
        materialSpecialView.setError(error);
    }

    @Override
    public void onLoadChildError(String error) {
        materialSpecialView.onLoadChildError(error);
    }

    @Override
    public void onSearchSuccess(List<Material> list) {
        materialSpecialView.showProgress(false);
        materialSpecialView.setSearchAdapter(list);
    }

    @Override
    public void onSuccess(List<MaterialCategory> list) {
        materialSpecialView.showProgress(false);
        materialSpecialView.setAdapter(list);
    }

    @Override
    public void search(String keyWord) {
        materialSpecialView.showProgress(true);
        materialSpecialModel.search(keyWord);
    }

}
