/*
 * Loads a customer list for an int customer id, and searches it by keyword.
 */
package com.valtefen.zztx.model.i;

public interface ISelectedCustomerModel extends IBaseModel {

    void loadCustomerList(int customerId);

    void search(String keyword);
}
