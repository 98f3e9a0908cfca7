/*
 * A single model call that submits a userId and customerId pair, both long, for a customer turn.
 */
package com.valtefen.zztx.model.i;

public interface ICustomerTurnSalemanModel extends IBaseModel {

    void submit(long userId, long customerId);
}
