/*
 * A single model call that submits a customer turn bill as a map of named parameters.
 */
package com.valtefen.zztx.model.i;

import java.util.Map;

public interface ICustomerTurnBillModel extends IBaseModel {

    void submit(Map<String, Object> params);
}
