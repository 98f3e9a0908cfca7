/*
 * Declares loading check records by id and type id, and recording a customer's confirmation.
 */
package com.valtefen.zztx.presenter.i;

public interface ICheckRecordPresenter extends IBasePresenter {
    void getCheckRecord(long id, long typeId);

    void setCustomerConfirm(long customerId, long typeId);
}
