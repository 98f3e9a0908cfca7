/*
 * Connects the rectification detail view to its model. The five requests (detail, questionnaire,
 * submit, audit, reject) each show the progress indicator and call the model. The model was built
 * with this presenter as its listener and answers through a matching success or failed callback,
 * which forwards to the same-named view handler. In the two detail callbacks the view handler runs
 * before the indicator is hidden. In all other callbacks the indicator is hidden first.
 */
package com.valtefen.zztx.ui.rectification.presenter;

import com.valtefen.zztx.entity.Questionnaire;
import com.valtefen.zztx.entity.seaCustomer.EmptyDataResult;
import com.valtefen.zztx.ui.rectification.bean.FeedBackEditDTO;
import com.valtefen.zztx.ui.rectification.bean.RectificationDetail;
import com.valtefen.zztx.ui.rectification.listener.OnRectificationDetailListener;
import com.valtefen.zztx.ui.rectification.model.IRectificationDetailModel;
import com.valtefen.zztx.ui.rectification.model.RectificationDetailModel;
import com.valtefen.zztx.ui.rectification.view.IRectificationDetailView;

public class RectificationDetailPresenter implements IRectificationDetailPresenter, OnRectificationDetailListener {

    /**
     * Receives every result forwarded from the model callbacks.
     */
    IRectificationDetailView mView;

    /**
     * Created in the constructor with this presenter as its listener.
     */
    IRectificationDetailModel mModel;

    public RectificationDetailPresenter(IRectificationDetailView mView) {
        this.mView = mView;
        this.mModel = new RectificationDetailModel(this);
    }

    @Override
    public void getRectificationDetail(int rectifiId) {
        // Here the model is called before the indicator is shown, the reverse of the other four
        // requests.
        mModel.getRectificationDetail(rectifiId);
        mView.showProgress(true);
    }

    @Override
    public void getQuesNaire(int quesNaireId) {
        mView.showProgress(true);
        mModel.getQuesNaire(quesNaireId);
    }

    @Override
    public void submit(FeedBackEditDTO feedBackEditDTO) {
        mView.showProgress(true);
        mModel.submit(feedBackEditDTO);
    }

    @Override
    public void audit(FeedBackEditDTO feedBackEditDTO) {
        mView.showProgress(true);
        mModel.audit(feedBackEditDTO);
    }

    @Override
    public void reject(FeedBackEditDTO feedBackEditDTO) {
        mView.showProgress(true);
        mModel.reject(feedBackEditDTO);
    }

    @Override
    public void onDestroy() {
        // Passes teardown on to the model; the view reference is kept.
        if (mModel != null) {
            mModel.onDestroy();
        }
    }

    @Override
    public void onGetDetailSuccess(RectificationDetail rectificationDetail) {
        // The view handles the detail before the indicator is hidden.
        mView.handlerGetDetailSuccess(rectificationDetail);
        mView.showProgress(false);
    }

    @Override
    public void onGetDetailFailed(String msg) {
        mView.handlerGetDetailFailed(msg);
        mView.showProgress(false);
    }

    @Override
    public void onGetQuesNaireSuccess(Questionnaire quesNaire) {
        mView.showProgress(false);
        mView.handlerGetQuesNaireSuccess(quesNaire);
    }

    @Override
    public void onGetQuestNaireFailed(String msg) {
        mView.showProgress(false);
        mView.handlerGetQuesNaireFailed(msg);
    }

    @Override
    public void onSubmitSuccess(EmptyDataResult emptyData) {
        // Submit, audit and reject each report an EmptyDataResult on success and a message on
        // failure.
        mView.showProgress(false);
        mView.handlerSubmitSuccess(emptyData);
    }

    @Override
    public void onSubmitFailed(String msg) {
        mView.showProgress(false);
        mView.handlerSubmitFailed(msg);
    }

    @Override
    public void onAuditSuccess(EmptyDataResult emptyData) {
        mView.showProgress(false);
        mView.handlerAuditSuccess(emptyData);
    }

    @Override
    public void onAuditFailed(String msg) {
        mView.showProgress(false);
        mView.handlerAuditFailed(msg);
    }

    @Override
    public void onRejectSuccess(EmptyDataResult emptyData) {
        mView.showProgress(false);
        mView.handlerRejectSuccess(emptyData);
    }

    @Override
    public void onRejectFailed(String msg) {
        mView.showProgress(false);
        mView.handlerRejectFailed(msg);
    }
}
