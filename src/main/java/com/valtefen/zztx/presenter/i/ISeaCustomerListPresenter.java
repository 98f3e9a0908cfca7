/*
 * Declares a paged list of public-pool customers filtered by keyword and type, which can be
 * refreshed or extended page by page. Customers picked by id can be claimed, or handed out to a
 * worker given by id, and the page counters are exposed for the view.
 */
package com.valtefen.zztx.presenter.i;

import java.util.List;

/**
 * 公海客户列表Presenter
 */

public interface ISeaCustomerListPresenter extends IBasePresenter{
    public void getSeaCustomerList(String keyword, int type);
    public void refresh();
    public void getNextData();
    //领取公海客户
    public void receiveCustomers(List<Integer> selectedList);
    //派发公海客户
    public void distributeSeaCustomers(List<Integer> selectedList,int workerId);
    public int getCurrentPage();
    public void setCurrentPage(int currentPage);
    public int getTotalPage();
    public void setTotalPage(int totalPage);
}
