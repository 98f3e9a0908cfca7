/*
 * Lists workers for dispatch with first-page loading, refresh, keyword search and load-more
 * paging, and dispatches chosen workers, all through a GetWorkersModel created with this presenter
 * as listener. Requests go straight to the model, and the view is driven from the callbacks. Each
 * callback hides either the full progress indicator or the load-more one, depending on which path
 * it finishes. Paging state lives in the model behind the PageResult accessors. After onDestroy
 * sets the destroyed flag, every callback does nothing except onWorkerTypeDistributeDetails, which
 * checks the view for null instead.
 */
package com.valtefen.zztx.presenter.impl;

import com.valtefen.zztx.entity.PageResult;
import com.valtefen.zztx.entity.Worker;
import com.valtefen.zztx.model.i.IGetWorkersModel;
import com.valtefen.zztx.model.impl.GetWorkersModel;
import com.valtefen.zztx.presenter.i.IGetWorkersListener;
import com.valtefen.zztx.presenter.i.IGetWorkersPresenter;
import com.valtefen.zztx.ui.view.IGetWorkersView;

import java.util.ArrayList;
import java.util.Map;

public class GetWorkersPresenter implements IGetWorkersPresenter, IGetWorkersListener {

    private IGetWorkersView mGetWorkersView;
    private IGetWorkersModel mGetWorkersModel;
    private boolean isDestroy;

    public GetWorkersPresenter(IGetWorkersView view){
        this.mGetWorkersView=view;
        this.mGetWorkersModel=new GetWorkersModel(this);
        isDestroy=false;
    }

    /**
     * Neither this nor refresh shows progress, yet onLoadSuccess, onLoadError and onRefreshError
     * hide the full indicator.
     */
    @Override public void getGetWorkers(Map<String,Object> map) {
        this.mGetWorkersModel.load(map);
    }

    @Override
    public void getNextGetWorkers() {
        // Paging shows the load-more indicator, and onLoadNextSuccess and onLoadNextError
        // hide it.
        this.mGetWorkersView.showLoadMoreProgress(true);
        this.mGetWorkersModel.loadNext();
    }

    @Override public void onDestroy() {
        isDestroy=true;
        if(mGetWorkersModel!=null){
            mGetWorkersModel.onDestroy();
        }
        mGetWorkersView=null;
        mGetWorkersModel=null;
    }

    @Override public void onLoadError(String message) {
        if(!isDestroy){
            mGetWorkersView.showProgress(false);
            mGetWorkersView.loadError(message);
        }
    }

    @Override
    public void onLoadNextError(String message) {
        if(!isDestroy){
            mGetWorkersView.showLoadMoreProgress(false);
            mGetWorkersView.loadNextError(message);
        }
    }

    @Override
    public void onLoadNextSuccess(ArrayList<Worker> list) {
        if(!isDestroy){
            mGetWorkersView.setNextData(list);
            mGetWorkersView.showLoadMoreProgress(false);
        }
    }

    /**
     * The list is given to the view before progress is hidden, so the indicator stays up until the
     * adapter holds the new data.
     */
    @Override
    public void onLoadSuccess(ArrayList<Worker> list) {
        if(!isDestroy){
            this.mGetWorkersView.setAdapter(list);
            mGetWorkersView.showProgress(false);
        }
    }

    @Override
    public void onNoMoreData() {
        if(!isDestroy) {
            mGetWorkersView.showProgress(false);
            mGetWorkersView.setNoMoreData();
        }
    }

    @Override public void onRefreshError(String message) {
        if(!isDestroy){
            mGetWorkersView.showProgress(false);
            mGetWorkersView.refreshError(message);
        }
    }

    @Override public void onSearchError(String message) {
        if(!isDestroy){
            mGetWorkersView.showProgress(false);
            mGetWorkersView.searchError(message);
        }
    }

    /**
     * Dispatch outcome goes straight to the view; dispatchWorkers shows no progress, and this
     * callback hides none.
     */
    @Override public void dispatchWorkersResult(boolean isSuccess, String message) {
        if(!isDestroy){
            mGetWorkersView.dispatchWorkersResult(isSuccess,message);
        }
    }

    /**
     * Checks the view for null rather than the destroyed flag; both are set together in onDestroy,
     * so either test drops late results.
     */
    @Override
    public void onWorkerTypeDistributeDetails(ArrayList<Worker> list) {
        if(this.mGetWorkersView==null){
            return;
        }
        this.mGetWorkersView.setSentWorkers(list);
    }

    @Override
    public void refresh() {
        this.mGetWorkersModel.refresh();
    }

    /**
     * size picks the indicator: 0 or 1 shows full progress, 2 or more the load-more indicator, and
     * size is then passed on to the model with the keyword.
     */
    @Override
    public void search(String keyword, int size) {
        if(size>1){
            mGetWorkersView.showLoadMoreProgress(true);
        }else{
            mGetWorkersView.showProgress(true);
        }
        this.mGetWorkersModel.search(keyword,size);
    }

    @Override
    public PageResult<Worker> getPageResult() {
        return this.mGetWorkersModel.getPageResult();
    }

    @Override
    public void setPageResult(PageResult<Worker> pageResult) {
        this.mGetWorkersModel.setPageResult(pageResult);
    }

    @Override
    public void dispatchWorkers(Map<String, Object> map) {
        this.mGetWorkersModel.dispatchWorkers(map);
    }

    @Override
    public void getCustomerWorkerTypeDistributeDetails(long distributeId, String workerType, long orderId) {
        this.mGetWorkersModel.getCustomerWorkerTypeDistributeDetails(distributeId,workerType,orderId);
    }
}
