/*
 * Loads dispatch users for an order with search text, refreshes, and submits a dispatch with a
 * remark and an isCalcPenalty int.
 */
package com.valtefen.zztx.model.i;

public interface IDispatchUserModel extends IBaseModel {

    void loadDispatchUser(int orderId, String search);

    void refresh();

    void submit(int orderId, int userId, String remark, int isCalcPenalty);
}
