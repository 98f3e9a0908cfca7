/*
 * Connects two kinds of daily patrol screen to one model, with this presenter as the model's
 * listener. One constructor keeps an input view, used for submitting a patrol with its pictures
 * and for loading a patrol's detail. The other keeps a selection view, used for loading inspection
 * types and inspection content. Only the field set by the chosen constructor is non-null, so each
 * instance may only make the requests and receive the callbacks that belong to its own screen.
 */
package com.valtefen.zztx.presenter.impl;

import com.valtefen.zztx.entity.BasePicture;
import com.valtefen.zztx.entity.CustomerInitData;
import com.valtefen.zztx.entity.DailyPatrolSubmit;
import com.valtefen.zztx.entity.User;
import com.valtefen.zztx.model.i.IInputDailyPatrolModel;
import com.valtefen.zztx.model.impl.InputDailyPatrolModel;
import com.valtefen.zztx.presenter.i.IInputDailyPatrolPresenter;
import com.valtefen.zztx.presenter.listener.OnInputDailyPatrolListener;
import com.valtefen.zztx.ui.view.IDailyPatrolSelectionView;
import com.valtefen.zztx.ui.view.IInputDailyPatrolView;

import java.util.ArrayList;

public class InputDailyPatrolPresenter implements IInputDailyPatrolPresenter, OnInputDailyPatrolListener {

    /**
     * Set only by the selection-view constructor and null otherwise.
     */
    private IDailyPatrolSelectionView selectionView;
    /**
     * Set only by the input-view constructor and null otherwise.
     */
    private IInputDailyPatrolView view;
    private IInputDailyPatrolModel model;

    public InputDailyPatrolPresenter(IInputDailyPatrolView view) {
        this.view = view;
        model = new InputDailyPatrolModel(this);
    }

    public InputDailyPatrolPresenter(IDailyPatrolSelectionView selectionView) {
        this.selectionView = selectionView;
        model = new InputDailyPatrolModel(this);
    }

    /**
     * Releases the model but keeps both view references.
     */
    @Override
    public void onDestroy() {
        if (model != null)
            model.onDestroy();
    }

    /**
     * Shows no progress. The two type callbacks likewise forward only the list or the message to
     * the selection view.
     */
    @Override
    public void getDailyInspectionType() {
        model.getDailyInspectionType();
    }

    @Override
    public void getDailyInspectionContent() {
        selectionView.showProgress(true);
        model.getDailyInspectionContent();
    }

    /**
     * The progress dialog shown here is hidden only in onSubmitPicture. onSubmit forwards its
     * result without touching the dialog.
     */
    @Override
    public void submit(DailyPatrolSubmit patrolSubmit, User userInfo, ArrayList<BasePicture> pictureList) {
        view.showProgressDialog(true);
        model.submit(patrolSubmit, userInfo, pictureList);
    }

    @Override
    public void getPatrolDetail(long id) {
        view.showProgress(true);
        model.getPatrolDetail(id);
    }

    @Override
    public void getDailyInspectionTypeFailed(String msg) {
        selectionView.getDailyInspectionTypeFailed(msg);
    }

    @Override
    public void getDailyInspectionTypeSuccess(ArrayList<CustomerInitData> typeList) {
        selectionView.getDailyInspectionTypeSuccess(typeList);
    }

    @Override
    public void getDailyInspectionContentFailed(String msg) {
        selectionView.showProgress(false);
        selectionView.getDailyInspectionContentFailed(msg);
    }

    @Override
    public void getDailyInspectionContentSuccess(ArrayList<CustomerInitData> typeList) {
        selectionView.showProgress(false);
        selectionView.getDailyInspectionContentSuccess(typeList);
    }

    @Override
    public void onSubmit(boolean result, String msg) {
        view.handlerSubmit(result, msg);
    }

    @Override
    public void onGetPatrolDetail(DailyPatrolSubmit submit) {
        view.showProgress(false);
        view.showPatrolDetail(submit);
    }

    @Override
    public void onGetPatrolDetailFailed(String msg) {
        view.showProgress(false);
        view.showPatrolDetailFailed(msg);
    }

    @Override
    public void onSubmitPicture(boolean result, String msg) {
        view.showProgressDialog(false);
        view.showSubmitPicture(result, msg);
    }
}
