/*
 * Loads one penalty record by id and shows it in a detail view. The request turns progress on, and
 * the model callback turns it off before passing either the MyPenalty data or an error message to
 * the view.
 */
package com.valtefen.zztx.presenter.impl;

import com.valtefen.zztx.entity.MyPenalty;
import com.valtefen.zztx.model.i.IPenaltyDetailModel;
import com.valtefen.zztx.model.impl.PenaltyDetailModel;
import com.valtefen.zztx.presenter.i.IPenaltyDetailPresenter;
import com.valtefen.zztx.presenter.listener.OnPenaltyDetailListener;
import com.valtefen.zztx.ui.view.IPenaltyDetailView;

public class PenaltyDetailPresenter implements IPenaltyDetailPresenter, OnPenaltyDetailListener {

    private IPenaltyDetailView view;

    private IPenaltyDetailModel model;

    public PenaltyDetailPresenter(IPenaltyDetailView view) {
        this.view = view;
        model = new PenaltyDetailModel(this);
    }

    @Override
    public void getPenaltyDetail(long penaltyId) {
        view.showProgress(true);
        model.loadPenaltyDetail(penaltyId);
    }

    @Override
    public void onDestroy() {
        if(model != null) {
            model.onDestroy();
        }
        // Both references are dropped after the model is told to stop, so the view can be
        // released. The listener callbacks must therefore not arrive after this call, since view
        // is then null.
        model = null;
        view = null;
    }

    @Override
    public void onLoadPenaltyDetail(MyPenalty myPenaltyDetail) {
        view.showProgress(false);
        view.handlerLoadPenaltyDetail(myPenaltyDetail);
    }

    @Override
    public void onLoadPenaltyDetailFailed(String message) {
        view.showProgress(false);
        view.handlerLoadFailed(message);
    }
}
