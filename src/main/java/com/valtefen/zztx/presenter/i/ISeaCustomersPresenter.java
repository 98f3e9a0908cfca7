/*
 * Declares a paged public-pool customer list searched by object name, with refresh and next-page
 * loading, plus loading a single customer by id.
 */
package com.valtefen.zztx.presenter.i;

/**
 * 公海客户列表Presenter
 */

public interface ISeaCustomersPresenter extends IBasePresenter{
    public void getSeaCustomerList(String objectName);
    public void refresh();
    public void getSeaCustomer(long customerId);
    public void getNextData();
    public void getCurrentPage();
    public void setCurrentPage(int currentPage);
    public void getTotalPage();
    public void setTotalPage(int totalPage);
}
