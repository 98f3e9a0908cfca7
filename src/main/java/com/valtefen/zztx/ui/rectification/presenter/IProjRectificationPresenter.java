/*
 * Declares the list-screen requests for items waiting for rectification and items already
 * rectified, covering first loads by machine name, refreshes and next pages, plus the paging and
 * search values the presenter exposes.
 */
package com.valtefen.zztx.ui.rectification.presenter;

import com.valtefen.zztx.presenter.i.IBasePresenter;

public interface IProjRectificationPresenter extends IBasePresenter {

    //获取待整改
    void getNotRectification(String machineName);
    //获取已整改
    void getRectification(String machineName);

    //刷新待整改
    void refreshNotRectification();
    //刷新已整改
    void refreshRectification();

    //获取下一页
    void getNextData();

    //获取已整改下一页
    void getNextDataRectfication();

    //设置总页数
    void setTotalPage(int totalPage);
    //获取总页数
    int getTotalPage();
    //设置当前页
    void setCurrentPage(int currentPage);
    //获取当前页
    int getCurrentPage();
    //设置搜索参数
    void setSearchText(String machineName);
    //获取搜索参数
    String getSearchText();
}
