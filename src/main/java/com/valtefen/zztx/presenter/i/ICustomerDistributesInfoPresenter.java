/*
 * Declares loading the distribution info for one customer, identified by a long id.
 */
package com.valtefen.zztx.presenter.i;

public interface ICustomerDistributesInfoPresenter extends IBasePresenter {
    void getCustomerDistributesInfo(long id);
}
