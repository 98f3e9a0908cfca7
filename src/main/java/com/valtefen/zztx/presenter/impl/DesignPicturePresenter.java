/*
 * Loads pages of design pictures through a DesignPictureModel built with this presenter as its
 * listener. getPictureList shows progress and requests a page, and the model answers with
 * onLoadPictureList or onLoadPictureListFailed, each of which hides the progress and passes the
 * list or message to the view. onDestroy releases both references.
 */
package com.valtefen.zztx.presenter.impl;

import com.valtefen.zztx.entity.DesignPictureResult;
import com.valtefen.zztx.model.i.IDesignPictureModel;
import com.valtefen.zztx.model.impl.DesignPictureModel;
import com.valtefen.zztx.presenter.i.IDesignPicturePresenter;
import com.valtefen.zztx.presenter.listener.OnDesignPictureListener;
import com.valtefen.zztx.ui.view.IDesignPictureView;

import java.util.ArrayList;

public class DesignPicturePresenter implements IDesignPicturePresenter, OnDesignPictureListener {
    private IDesignPictureModel mModel;
    private IDesignPictureView mPictureView;

    public DesignPicturePresenter(IDesignPictureView pictureView) {
        this.mPictureView = pictureView;
        mModel = new DesignPictureModel(this);
    }

    @Override
    public void getPictureList(int pageNo) {
        mPictureView.showProgress(true);
        mModel.loadPictureList(pageNo);
    }

    @Override
    public void onLoadPictureList(ArrayList<DesignPictureResult> result) {
        mPictureView.showProgress(false);
        mPictureView.handlerLoadPictureList(result);
    }

    @Override
    public void onLoadPictureListFailed(String errorStr) {
        mPictureView.showProgress(false);
        mPictureView.handlerLoadPictureListFailed(errorStr);
    }

    @Override
    public void onDestroy() {
        // The null check, together with clearing mModel below, makes a second onDestroy call do
        // nothing.
        if (mModel != null) {
            mModel.onDestroy();
        }

        mModel = null;
        mPictureView = null;
    }
}
