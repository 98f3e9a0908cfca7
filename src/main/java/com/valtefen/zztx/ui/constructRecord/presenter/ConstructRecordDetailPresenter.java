/*
 * Connects the construct-record detail view to ConstructRecordDetailModel for deleting a record.
 * deleteRecord shows progress and hands the id to the model. The model reports back through the
 * listener methods here, each of which hides progress before forwarding the result to the view.
 * onDestroy does nothing, so this presenter never cancels a delete that is still running.
 */
package com.valtefen.zztx.ui.constructRecord.presenter;

import com.valtefen.zztx.ui.constructRecord.listener.OnConstructRecordDetailListener;
import com.valtefen.zztx.ui.constructRecord.model.ConstructRecordDetailModel;
import com.valtefen.zztx.ui.constructRecord.model.IConstructRecordDetailModel;
import com.valtefen.zztx.ui.constructRecord.view.IConstructRecordDetailView;

public class ConstructRecordDetailPresenter implements IConstructRecordDeatilPresenter, OnConstructRecordDetailListener {
    private IConstructRecordDetailView mView;
    private IConstructRecordDetailModel mModel;

    public ConstructRecordDetailPresenter(IConstructRecordDetailView mView) {
        this.mView = mView;
        // The model gets this presenter as its listener, which is how its results reach the
        // on-methods below.
        mModel = new ConstructRecordDetailModel(this);
    }

    @Override
    public void deleteRecord(int recordId) {
        mView.showProgress(true);
        mModel.deleteRecord(recordId);
    }

    @Override
    public void onDeleteConstructRecordSuccess(Object object) {
        mView.showProgress(false);
        mView.handlerDeleteConstructRecordSuccess(object);
    }

    @Override
    public void onDeleteConstructRecordFailed(String error) {
        mView.showProgress(false);
        mView.handlerDeleteConstructRecordFailed(error);
    }

    @Override
    public void onDestroy() {

    }
}
