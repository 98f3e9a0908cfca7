/*
 * Connects an IpatrolModifyListView to a PatrolModifyListModel. The presenter creates the model
 * with itself as the OnPatrolModifyListListener, forwards fetch and submit calls to that model,
 * and passes the model's success and failure callbacks on to the view. Each request turns progress
 * on, and each callback turns it off, so the view gets one show/hide pair per call when the model
 * answers once.
 */
package com.valtefen.zztx.ui.patrol.presenter;

import com.valtefen.zztx.ui.patrol.bean.DisqualificationBean;
import com.valtefen.zztx.ui.patrol.bean.PatrolModifySubmitBean;
import com.valtefen.zztx.ui.patrol.listener.OnPatrolModifyListListener;
import com.valtefen.zztx.ui.patrol.model.IPatrolModifyListModel;
import com.valtefen.zztx.ui.patrol.model.PatrolModifyListModel;
import com.valtefen.zztx.ui.patrol.view.IpatrolModifyListView;

import java.util.List;

public class PatrolModigyListPresenter implements IPatrolModifyListPresenter, OnPatrolModifyListListener {
    private IpatrolModifyListView mView;
    private IPatrolModifyListModel mModel;

    public PatrolModigyListPresenter(IpatrolModifyListView mView) {
        this.mView = mView;
        // The model receives this presenter as its listener, so its results come back through the
        // callbacks below. There is one model for each presenter.
        mModel = new PatrolModifyListModel(this);
    }


    @Override
    public void getDisqualificationList(int recordMainId) {
        mModel.getDisqualificationList(recordMainId);
        mView.showProgress(true);
    }

    @Override
    public void submitPatrolMOdifyList(List<PatrolModifySubmitBean> list) {
        mView.showProgress(true);
        mModel.submitPatrolMOdifyList(list);
    }

    @Override
    public void getListSuccess(List<DisqualificationBean> list) {
        mView.handlerGetListSuccess(list);
        mView.showProgress(false);
    }

    @Override
    public void getListFailed(String msg) {
        mView.handlerGetListFailed(msg);
        mView.showProgress(false);
    }

    @Override
    public void sumbitListSuccess(Object data) {
        mView.showProgress(false);
        mView.handlerSubmitSuccess(data);
    }

    @Override
    public void submitListFailed(String msg) {
        mView.showProgress(false);
        mView.handlerSubmitFailed(msg);
    }
}
