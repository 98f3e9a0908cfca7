/*
 * Serves a picture screen with two lists for one construction id and picture type: pictures not
 * yet uploaded and pictures already uploaded. Each get method shows progress and asks the
 * PictureListModel, which has this presenter as its listener. Each list has its own success and
 * error callback, so the view can tell which list a result or failure belongs to. All four
 * callbacks hide progress first.
 */
package com.valtefen.zztx.presenter.impl;

import com.valtefen.zztx.entity.BasePicture;
import com.valtefen.zztx.model.i.IPictureListModel;
import com.valtefen.zztx.model.impl.PictureListModel;
import com.valtefen.zztx.presenter.i.IPictureListPresenter;
import com.valtefen.zztx.presenter.listener.OnPictureListListener;
import com.valtefen.zztx.ui.view.IPictureListView;

import java.util.ArrayList;

public class PictureListPresenter implements IPictureListPresenter, OnPictureListListener {
    private IPictureListView mPictureListView;
    private IPictureListModel mPictureListModel;

    public PictureListPresenter(IPictureListView view) {
        this.mPictureListView = view;
        this.mPictureListModel = new PictureListModel(this);
    }

    @Override
    public void getNotUploadList(long constructionId, int type) {
        mPictureListView.showProgress(true);
        mPictureListModel.loadNotUploadList(constructionId,type);
    }

    @Override
    public void getUploadedList(long constructionId, int type) {
        mPictureListView.showProgress(true);
        mPictureListModel.loadUploadedList(constructionId,type);
    }

    /**
     * The wildcard type accepts a list of any BasePicture subtype, which is passed to the view as
     * is.
     */
    @Override
    public void onLoadNotUploadList(ArrayList<? extends BasePicture> pictureList) {
        mPictureListView.showProgress(false);
        mPictureListView.handlerLoadNotUploadList(pictureList);
    }

    @Override
    public void onLoadNotUploadError(String message) {
        mPictureListView.showProgress(false);
        mPictureListView.handlerLoadNotUploadError(message);
    }

    @Override
    public void onLoadUploadedList(ArrayList<? extends BasePicture> pictureList) {
        mPictureListView.showProgress(false);
        mPictureListView.handlerLoadUploadedList(pictureList);
    }

    @Override
    public void onLoadUploadError(String message) {
        mPictureListView.showProgress(false);
        mPictureListView.handlerLoadUploadedError(message);
    }

    @Override
    public void onDestroy() {
        // Must be called at most once, since the model field is set to null just below. Clearing
        // both references afterwards lets the view be released.
        mPictureListModel.onDestroy();

        mPictureListView = null;
        mPictureListModel = null;
    }
}
