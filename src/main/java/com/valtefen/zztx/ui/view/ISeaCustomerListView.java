/*
 * The first load delivers SeaCustomer items, but later pages deliver Customer items. Receive and
 * distribute results arrive as untyped Object values. Each action has its own failure method, and
 * a separate call signals that no pages remain.
 */
package com.valtefen.zztx.ui.view;

import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.seaCustomer.SeaCustomer;

import java.util.List;

public interface ISeaCustomerListView extends IBaseView {
    void handlerGetSuccess(List<SeaCustomer> list);

    void handlerGetFailed(String error);

    void handlerReceiveSuccess(Object attendantAppointmentItem);

    void handlerReceiveFailed(String error);

    void handlerDistributeSuccess(Object attendantAppointmentItem);

    void handlerDistributeFailed(String error);

    void handlerNextData(List<Customer> list);

    void handlerNextDataFailed(String error);

    void handlerNotNextData();
}
