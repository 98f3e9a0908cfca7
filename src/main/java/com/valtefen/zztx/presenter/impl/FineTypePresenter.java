/*
 * Loads the list of fine types for a view set up through BasePresenter. load shows progress and
 * calls the model, and onFineTypeList or onError hide it and hand over the list or the message.
 */
package com.valtefen.zztx.presenter.impl;

import com.valtefen.zztx.entity.fine.FineType;
import com.valtefen.zztx.model.impl.FineTypeModel;
import com.valtefen.zztx.presenter.BasePresenter;
import com.valtefen.zztx.presenter.fine.FineTypeContract;

import java.util.ArrayList;

public class FineTypePresenter extends BasePresenter<FineTypeContract.View> implements FineTypeContract.Presenter,
        FineTypeContract.OnListener {

    /**
     * This field initializer runs after super(view) returns, so the model exists, listening on
     * this presenter, before the constructor body ends.
     */
    private FineTypeModel model = new FineTypeModel(this);

    public FineTypePresenter(FineTypeContract.View view) {
        super(view);
    }

    @Override
    public void load() {
        mView.showProgress(true);
        model.load();
    }

    @Override
    public void onFineTypeList(ArrayList<FineType> list) {
        mView.showProgress(false);
        mView.showFineTypeList(list);
    }

    @Override
    public void onError(String message) {
        mView.showProgress(false);
        mView.showError(message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (model != null) {
            model.onDestroy();
            model = null;
        }
    }
}
