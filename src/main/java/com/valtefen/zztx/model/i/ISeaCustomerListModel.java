/*
 * Model contract for a paged sea customer list. It loads by keyword and userType, reloads through
 * loadNetData, and refreshes, with current and total page accessors. It receives or distributes
 * lists of Integer customer ids, the latter to one salesManId, and fetches one customer.
 */
package com.valtefen.zztx.model.i;

import java.util.List;

public interface ISeaCustomerListModel extends IBaseModel {

    int getCurrentPage();

    void setCurrentPage(int currentPage);

    int getTotalPage();

    void setTotalPage(int totalPage);

    void loadSeaCustomerList(String keyword, int userType);

    void loadNetData();

    void refresh();

    /**
     * Both list actions take Integer ids, while getSeaCustomer takes a long, so callers must match
     * the type each call expects.
     */
    void receiveSeaCustomers(List<Integer> customerIds);

    void distributeSeaCustomers(List<Integer> customerIds,int salesManId);

    void getSeaCustomer(long customerId);

}
