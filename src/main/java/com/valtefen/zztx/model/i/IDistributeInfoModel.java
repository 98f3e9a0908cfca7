/*
 * A single model call that loads distribution info for one order, keyed by a long order id.
 */
package com.valtefen.zztx.model.i;

public interface IDistributeInfoModel extends IBaseModel {

    void loadDistributeInfo(long orderId);
}
