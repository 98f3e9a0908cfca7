/*
 * Connects the rectification list view to its model. Each load, refresh or next-page request first
 * shows the progress indicator and then calls the model. The model reports back through
 * onLoadSuccess, onLoadFailed, onLoadNext or onNotMoreData, and each of these hides the indicator
 * before passing the result to the view. The model holds the paging counters and search text; the
 * setters and getters here only pass through to it.
 */
package com.valtefen.zztx.ui.rectification.presenter;

import com.valtefen.zztx.ui.rectification.bean.RectificationBean;
import com.valtefen.zztx.ui.rectification.listener.OnProjRectificationListener;
import com.valtefen.zztx.ui.rectification.model.IProjRectificationModel;
import com.valtefen.zztx.ui.rectification.model.ProjRectificationModel;
import com.valtefen.zztx.ui.rectification.view.IProjRectificationView;

import java.util.List;

public class ProjRectificationPresenter implements IProjRectificationPresenter, OnProjRectificationListener {
    private IProjRectificationView mView;

    private IProjRectificationModel mModel;

    public ProjRectificationPresenter(IProjRectificationView view) {
        mView = view;
        // Passing this makes the presenter the model's listener, which is how results reach the
        // callbacks below.
        mModel = new ProjRectificationModel(this);
    }

    //获取待整改
    @Override
    public void getNotRectification(String machineName) {
        mView.showProgress(true);
        // The indicator is shown before the request is made, so whichever callback ends the
        // request can hide it again.
        mModel.loadNotRectification(machineName);
    }

    //获取已整改
    @Override
    public void getRectification(String machineName) {
        mView.showProgress(true);
        mModel.loadRectification(machineName);
    }

    //刷新待整改
    @Override
    public void refreshNotRectification() {
        mView.showProgress(true);
        mModel.refreshNotRectification();
    }

    //刷新已整改
    @Override
    public void refreshRectification() {
        mView.showProgress(true);
        mModel.refreshRectification();
    }

    //获取下一页
    @Override
    public void getNextData() {
        mView.showProgress(true);
        mModel.loadNextData();
    }

    //获取已整改下一页
    @Override
    public void getNextDataRectfication() {
        mView.showProgress(true);
        mModel.getNextDataRectfication();
    }

    //设置总页数
    @Override
    public void setTotalPage(int totalPage) {
        // The presenter keeps no paging state of its own; all page numbers are read from and
        // written to the model.
        mModel.setTotalPage(totalPage);
    }

    //获取总页数
    @Override
    public int getTotalPage() {
        return mModel.getTotalPage();
    }

    //设置当前页
    @Override
    public void setCurrentPage(int currentPage) {
        mModel.setCurrentPage(currentPage);
    }

    //获取当前页
    @Override
    public int getCurrentPage() {
        return mModel.getCurrentPage();
    }

    //设置搜索参数
    @Override
    public void setSearchText(String machineName) {
        mModel.setSearchText(machineName);
    }

    //获取搜索参数
    @Override
    public String getSearchText() {
        return mModel.getSearchText();
    }
    @Override
    public void onDestroy() {
        // Passes teardown on to the model; mView is not cleared here.
        if (mModel != null) {
            mModel.onDestroy();
        }
    }

    /**
     * 获取数据成功回调
     * @param list
     */
    @Override
    public void onLoadSuccess(List<RectificationBean> list) {
        // A first or refreshed load: the indicator is hidden, then the view gets the whole list.
        mView.showProgress(false);
        mView.handlerLoadSuccess(list);
    }

    /**
     * 加载数据失败回调
     * @param msg
     */
    @Override
    public void onLoadFailed(String msg) {
        mView.showProgress(false);
        mView.handlerLoadFailed(msg);
    }

    /**
     * 加载下一页成功回调
     * @param list
     */
    @Override
    public void onLoadNext(List<RectificationBean> list) {
        // Kept apart from onLoadSuccess so the view can handle a following page differently from a
        // first or refreshed load.
        mView.showProgress(false);
        mView.handlerLoadNextData(list);
    }

    /**
     * 没有更多时回调
     */
    @Override
    public void onNotMoreData() {
        // The request ended without new items, so the indicator is hidden and the view is told
        // there are no more pages.
        mView.showProgress(false);
        mView.handlerNotNextData();
    }
}
