/*
 * Declares order listing by customer, page and order prefix, loading the next page, and refreshing
 * by page with or without an id.
 */
package com.valtefen.zztx.presenter.i;

public interface IMaterialOrderListPresenter extends IBasePresenter {
    void getOrderList(int customerId, int page, String orderPrefix);

    void getNextData();

    void refresh(int pageIndex, int pageSize, String orderPrefix);

    void refreshByPage(int pageIndex, int pageSize, int id, String orderPrefix);
}
