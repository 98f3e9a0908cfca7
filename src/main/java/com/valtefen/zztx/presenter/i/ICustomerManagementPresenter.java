/*
 * Customer management contract: keyword search, listing under a parent id, next page and refresh,
 * state counts, filing a report with a reason and date, backToSea, and a permission check.
 */
package com.valtefen.zztx.presenter.i;

import java.util.Date;

public interface ICustomerManagementPresenter extends IBasePresenter {
    void search(String keyWords);

    void getCustomerList(String keyWords, int parentId);

    void refresh();

    void getNextData();

    void getCustomerStateCount();

    void CustomerReportToFile(long customerId, int postId, String reason, Date day);

    void backToSea(int customerId, int postId);

    void getTurnIntentionPermission();
}
