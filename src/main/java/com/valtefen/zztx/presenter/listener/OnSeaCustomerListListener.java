/*
 * Callbacks for the sea customer list: first load, next pages, receiving a customer and
 * distributing customers, each with a failure method carrying a message. The first load delivers
 * SeaCustomer items while next pages deliver Customer items.
 */
package com.valtefen.zztx.presenter.listener;

import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.seaCustomer.SeaCustomer;

import java.util.List;

public interface OnSeaCustomerListListener {

    /**
     * 获取全部数据
     *
     * @param dataList
     */
    void onGetSuccess(List<SeaCustomer> dataList);

    void onGetFailed(String msg);

    /**
     * 获取下一页数据
     *
     * @param dataList
     */
    void onNextData(List<Customer> dataList);

    /**
     * Two methods share this line: an end-of-paging signal and the next-page failure.
     */
    void onNotNextData(); void onNextDataFailed(String msg);

    /**
     * 接收 Success
     *
     * @param msg
     */
    void onReceiveSuccess(Object msg);

    void onReceiveFailed(String msg);


    /**
     * 分配客户 Success
     *
     * @param msg
     */
    void onDestributeSuccess(Object msg);

    void onDestributeFailed(String msg);
}
