/*
 * Presenter for a list of project dispatch records, kept as two sets: not dispatched and
 * dispatched. Every request method turns on the view's progress indicator and then forwards the
 * call to a ProjectDispatchListModel. The constructor creates that model with this presenter as
 * its listener. The model answers through the OnProjectDispatchListener methods, and each of those
 * turns progress off and passes the result or message to the view. The paging counters and the
 * search text live in the model, and the getters and setters here only pass through, so the
 * presenter holds no list state of its own.
 */
package com.valtefen.zztx.presenter.impl;

import com.valtefen.zztx.entity.ProjectDispatch;
import com.valtefen.zztx.model.i.IProjectDispatchListModel;
import com.valtefen.zztx.model.impl.ProjectDispatchListModel;
import com.valtefen.zztx.presenter.i.IProjectDispatchListPresenter;
import com.valtefen.zztx.presenter.listener.OnProjectDispatchListener;
import com.valtefen.zztx.ui.view.IProjectDispatchListView;

import java.util.ArrayList;

public class ProjectDispatchListPresenter implements IProjectDispatchListPresenter, OnProjectDispatchListener {
    private IProjectDispatchListView mProjectDispatchView;
    private IProjectDispatchListModel mProjectDispatchModel;

    public ProjectDispatchListPresenter(IProjectDispatchListView view) {
        mProjectDispatchView = view;
        // Passing this registers the presenter as the model's listener, so results come back
        // through onLoadSuccess, onLoadFailed, onLoadNext and onNotMoreDate below.
        mProjectDispatchModel = new ProjectDispatchListModel(this);
    }

    @Override
    public void getNotDispatched(String param) {
        // Progress is turned on before the load starts, and only a listener callback below turns
        // it off again.
        mProjectDispatchView.showProgress(true);
        mProjectDispatchModel.loadNotDispatched(param);
    }

    @Override
    public void getDispatched(String param) {
        mProjectDispatchView.showProgress(true);
        mProjectDispatchModel.loadDispatched(param);
    }

    @Override
    public void refreshNotDispatched() {
        mProjectDispatchView.showProgress(true);
        mProjectDispatchModel.refreshNotDispatched();
    }

    @Override
    public void refreshDispatched() {
        mProjectDispatchView.showProgress(true);
        mProjectDispatchModel.refreshDispatched();
    }

    @Override
    public void getNextData(int Id) {
        // Next-page loads share the one progress flag with full loads, and they end in onLoadNext
        // or onNotMoreDate rather than onLoadSuccess.
        mProjectDispatchView.showProgress(true);
        mProjectDispatchModel.loadNextData(Id);
    }

    @Override
    public void setTotalPage(int page) {
        // Page bookkeeping is stored only in the model, so values set here are the ones the
        // model's loads see.
        mProjectDispatchModel.setTotalPage(page);
    }

    @Override
    public int getTotalPage() {
        return mProjectDispatchModel.getTotalPage();
    }

    @Override
    public void setCurrentPage(int page) {
        mProjectDispatchModel.setCurrentPage(page);
    }

    @Override
    public int getCurrentPage() {
        return mProjectDispatchModel.getCurrentPage();
    }

    @Override
    public void setSearchText(String searchText) {
        mProjectDispatchModel.setSearchText(searchText);
    }

    @Override
    public String getSearchText() {
        return mProjectDispatchModel.getSearchText();
    }

    @Override
    public void onLoadSuccess(ArrayList<ProjectDispatch> projects) {
        mProjectDispatchView.showProgress(false);
        mProjectDispatchView.handlerLoadSuccess(projects);
    }

    @Override
    public void onLoadFailed(String erroMsg) {
        mProjectDispatchView.showProgress(false);
        mProjectDispatchView.handlerLoadFailed(erroMsg);
    }

    @Override
    public void onLoadNext(ArrayList<ProjectDispatch> result) {
        mProjectDispatchView.showProgress(false);
        mProjectDispatchView.handlerLoadNextData(result);
    }

    /**
     * Ends a next-page request by calling handlerNotNextData, with no list, after hiding progress.
     */
    @Override
    public void onNotMoreDate() {
        mProjectDispatchView.showProgress(false);
        mProjectDispatchView.handlerNotNextData();
    }

    @Override
    public void onDestroy() {
        // Only the model is released here, and the view field stays set.
        if (mProjectDispatchModel != null) {
            mProjectDispatchModel.onDestroy();
        }
    }
}
