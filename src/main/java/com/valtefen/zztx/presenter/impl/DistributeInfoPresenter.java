/*
 * Loads one distribute record by id for a detail screen. getDistributeInfo shows progress and asks
 * the model, which reports back through the two callbacks; both hide progress and then pass on the
 * record or the failure message.
 */
package com.valtefen.zztx.presenter.impl;

import com.valtefen.zztx.entity.DistributeWorkerInfo;
import com.valtefen.zztx.model.i.IDistributeInfoModel;
import com.valtefen.zztx.model.impl.DistributeInfoMode;
import com.valtefen.zztx.presenter.i.IDistributeInfoPresenter;
import com.valtefen.zztx.presenter.listener.OnDistributeInfoListener;
import com.valtefen.zztx.ui.view.IDistributeInfoView;

/**
 * 派单详情
 */

public class DistributeInfoPresenter implements IDistributeInfoPresenter,OnDistributeInfoListener {

    /**
     * Created in the constructor with this presenter as its listener, so its results arrive at
     * onGetDistributeInfoSuccess or onGetDistributeInfoFailed.
     */
    private IDistributeInfoModel model;
    private IDistributeInfoView view;

    public DistributeInfoPresenter(IDistributeInfoView view) {
        this.view = view;
        this.model = new DistributeInfoMode(this);
    }

    @Override
    public void onDestroy() {
        if (model != null) {
            model.onDestroy();
        }
    }

    @Override
    public void getDistributeInfo(long distributeId) {
        view.showProgress(true);
        model.loadDistributeInfo(distributeId);
    }

    @Override
    public void onGetDistributeInfoFailed(String message) {
        view.showProgress(false);
        view.getDistributeInfoFailed(message);
    }

    @Override
    public void onGetDistributeInfoSuccess(DistributeWorkerInfo info) {
        view.showProgress(false);
        view.getDistributeInfoSuccess(info);
    }
}
