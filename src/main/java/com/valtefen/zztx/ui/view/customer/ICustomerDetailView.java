/*
 * Defines the load-failure callback shared by the customer detail page views that extend this
 * interface.
 */
package com.valtefen.zztx.ui.view.customer;

import com.valtefen.zztx.ui.view.IBaseView;

public interface ICustomerDetailView extends IBaseView {

    /**
     * 获取数据失败
     *
     * @param msg
     */
    void handlerLoadFailed(String msg);
}
