/*
 * Connects a material-record view to a model that fetches record lists by time range and phone,
 * and per-material records by shopping date. Requests turn the view's progress on and call the
 * model, which was created with this presenter as listener. The model answers through the listener
 * callbacks, which turn progress off and hand data or errors to the view. onDestroy releases and
 * clears only the model and keeps the view reference.
 */
package com.valtefen.zztx.presenter.impl;

import com.valtefen.zztx.entity.Material;
import com.valtefen.zztx.entity.MaterialNewRecord;
import com.valtefen.zztx.entity.MaterialRecord;
import com.valtefen.zztx.model.i.IMaterialRecordModel;
import com.valtefen.zztx.model.impl.MaterialRecordModel;
import com.valtefen.zztx.presenter.i.IMaterialRecordPresenter;
import com.valtefen.zztx.presenter.listener.OnMaterialRecordListener;
import com.valtefen.zztx.ui.view.IMaterialRecordView;

import java.util.ArrayList;

public class MaterialRecordPresenter implements IMaterialRecordPresenter,
        OnMaterialRecordListener {
    private IMaterialRecordView view;
    private IMaterialRecordModel model;

    public MaterialRecordPresenter(IMaterialRecordView view) {
        this.view = view;
        model = new MaterialRecordModel(this);
    }

    @Override
    public void onDestroy() {
        model.onDestroy();
        model = null;
    }

    @Override
    public void getMaterialRecord(long startTime, long endTime, String phone) {
        view.showProgress(true);
        model.getMaterialRecord(startTime, endTime, phone);
    }

    @Override
    public void getMaterialnewRecord(long startTime, long endTime, String phone) {
        view.showProgress(true);
    }

    @Override
    public void onGetMaterialRecord(ArrayList<MaterialRecord> list) {
        view.showProgress(false);
        view.handlerGetMaterialRecord(list);
    }

    @Override
    public void onGetMaterialRecordFailed(String error) {
        view.showProgress(false);
        view.handlerGetMaterialRecordFailed(error);
    }

    /**
     * The model method called is getMMBillAndApplys, and its result comes back through
     * onGetMaterialNewRecord as a single MaterialNewRecord.
     */
    @Override
    public void getRecodeOfMaterial(long shoppingDate, Material material) {
        view.showProgress(true);
        model.getMMBillAndApplys(shoppingDate, material);

    }

    /**
     * Receives the answer to getRecodeOfMaterial and hides the progress that method turned on.
     */
    @Override
    public void onGetMaterialNewRecord(MaterialNewRecord result) {
        view.showProgress(false);
        view.handlerGetMaterialNewRecord(result);
    }

}
