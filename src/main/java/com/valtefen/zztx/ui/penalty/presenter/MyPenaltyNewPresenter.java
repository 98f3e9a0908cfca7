/*
 * Connects a penalty screen to its model: each action turns on the progress indicator and forwards
 * to the model, and each model callback turns it off and passes the result or message to the view.
 * onDestroy hands cleanup to the model so its pending requests are cancelled.
 */
package com.valtefen.zztx.ui.penalty.presenter;

import com.valtefen.zztx.entity.MyPenalty;
import com.valtefen.zztx.ui.penalty.View.IMyPenaltyNewView;
import com.valtefen.zztx.ui.penalty.listener.OnMyPenaltyNewListener;
import com.valtefen.zztx.ui.penalty.model.IMyPenaltyNewModel;
import com.valtefen.zztx.ui.penalty.model.MyPenaltyNewModel;

import java.util.List;

public class MyPenaltyNewPresenter implements IMyPenaltyNewPresenter,OnMyPenaltyNewListener {
    private IMyPenaltyNewView mView;
    private IMyPenaltyNewModel mModel;
    public MyPenaltyNewPresenter(IMyPenaltyNewView view){
        mView=view;
        // The model gets this presenter as its listener, so every result returns through the
        // callback methods below.
        mModel=new MyPenaltyNewModel(this);
    }

    @Override
    public void onDestroy() {
        if (mModel!=null){
            mModel.onDestroy();
        }
    }

    @Override
    public void getPenalty(String searchText) {
        mView.showProgress(true);
        mModel.getPenalty(searchText);
    }

    @Override
    public void getBePenalty(String searchText) {
        mView.showProgress(true);
        mModel.getBePenalty(searchText);
    }

    @Override
    public void refreshPenalty() {
        mView.showProgress(true);
        mModel.refreshPenalty();
    }

    @Override
    public void refreshBePenalty() {
        mView.showProgress(true);
        mModel.refreshBePenalty();
    }

    @Override
    public void getNextPenalty() {
        // When no page is left, onNoNextData runs before this call returns; showing progress first
        // keeps the final state hidden.
        mView.showProgress(true);
        mModel.getNextPenalty();
    }

    @Override
    public void getNextBePenalty() {
        mView.showProgress(true);
        mModel.getNextBePenalty();
    }

    /**
     * First-page results go to the view's load handler, which is expected to replace the shown
     * list rather than append.
     */
    @Override
    public void onLoadSuccess(List<MyPenalty> myPenaltyList) {
        mView.showProgress(false);
        mView.hanlderLoadSuccess(myPenaltyList);
    }

    @Override
    public void onLoadFailed(String error) {
        mView.showProgress(false);
        mView.handlerLoadFailed(error);
    }

    /**
     * Next-page rows arrive separately so the view can append them to what it already shows.
     */
    @Override
    public void onGetNextSuccess(List<MyPenalty> myPenaltyList) {
        mView.showProgress(false);
        mView.hanlderGetNextSuccess(myPenaltyList);
    }

    @Override
    public void onGetNextFailed(String error) {
        mView.showProgress(false);
        mView.hanlderGetNextFailed(error);
    }

    @Override
    public void onNoNextData() {
        mView.showProgress(false);
        mView.hanlderNoNextData();
    }
}
