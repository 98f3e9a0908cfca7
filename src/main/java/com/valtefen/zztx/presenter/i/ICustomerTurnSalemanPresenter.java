/*
 * Declares one submit that pairs a customer id with a user id.
 */
package com.valtefen.zztx.presenter.i;

public interface ICustomerTurnSalemanPresenter extends IBasePresenter {
    void submit(long customerId, long userId);
}
