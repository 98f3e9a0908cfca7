/*
 * Connects the people-selection view to WorkPostWritePeopleSelecModel. The view calls
 * getWorkPostName, getUsers and getUsersNext, and each shows progress and delegates to the model.
 * The model keeps the search filters and page state and reports results back through the listener
 * callbacks here. Each callback hides progress and forwards rows or an error to the matching view
 * handler. onDestroy cancels the model's latest request.
 */
package com.valtefen.zztx.ui.constructRecord.presenter;

import com.valtefen.zztx.entity.constructRecord.UserWorkPostEntity;
import com.valtefen.zztx.ui.constructRecord.listener.OnWorkPostWritePeopleSelectListener;
import com.valtefen.zztx.ui.constructRecord.model.IWorkPostWritePeopleSelectMoel;
import com.valtefen.zztx.ui.constructRecord.model.WorkPostWritePeopleSelecModel;
import com.valtefen.zztx.ui.constructRecord.view.IWorkPostWritePeopleSelectView;

import java.util.List;

public class WorkPostWritePeopleSelectPresenter implements IWorkPostWritePeopleSelectPresenter,
        OnWorkPostWritePeopleSelectListener {

    private IWorkPostWritePeopleSelectView mView;
    private IWorkPostWritePeopleSelectMoel mModel;

    public WorkPostWritePeopleSelectPresenter(IWorkPostWritePeopleSelectView iWorkPostWritePeopleSelectView) {
        this.mView = iWorkPostWritePeopleSelectView;
        // Passing this as the listener routes every model result to the on-methods below.
        mModel = new WorkPostWritePeopleSelecModel(this);
    }

    @Override
    public void onDestroy() {
        if (mModel != null) {
            mModel.onDestroy();
        }
    }

    @Override
    public void getWorkPostName() {
        mView.showProgress(true);
        mModel.getWorkPostName();
    }

    @Override
    public void getUsers(String keyWords, final int postId) {
        mView.showProgress(true);
        mModel.getUsers(keyWords, postId);
    }

    /**
     * Progress is shown even when no page is left, because the model then reports failure through
     * onGetNextFailed, which hides it again.
     */
    @Override
    public void getUsersNext() {
        mView.showProgress(true);
        mModel.getUsersNext();
    }

    @Override
    public void onGetUsersSuccess(List<UserWorkPostEntity> logResult) {
        mView.showProgress(false);
        mView.handlerGetUsersSuccess(logResult);
    }

    @Override
    public void onGetUsersFaield(String error) {
        mView.showProgress(false);
        mView.handlerGetUsersFaield(error);
    }

    @Override
    public void onGetWorkPostSuccess(List<UserWorkPostEntity> resultList) {
        mView.showProgress(false);
        mView.handlerGetWorkPostSuccess(resultList);
    }

    @Override
    public void onGetWorkPostFaield(String error) {
        mView.showProgress(false);
        mView.handlerGetWorkPostFaield(error);
    }

    @Override
    public void onGetNextSuccess(List<UserWorkPostEntity> rows) {
        mView.showProgress(false);
        mView.handlerGetNextSuccess(rows);
    }

    /**
     * The error is empty when paging ran past the last page, and a server message otherwise.
     */
    @Override
    public void onGetNextFailed(String error) {
        mView.showProgress(false);
        mView.handlerGetNextFailed(error);
    }
}
