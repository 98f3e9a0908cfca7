/*
 * Model contract for customer management: a paged list by consName, the next page, refresh and
 * keyword search, plus the turn-intention permission, per-state counts, moving a customer back by
 * reason, and a report export.
 */
package com.valtefen.zztx.model.i;

import java.util.Date;

public interface ICustomerManagementModel extends IBaseModel {

    void loadCustomerList(String consName, int pageIndex);

    void loadNext();

    void loadTurnIntentionPermission();

    void getCustomerStateCount();

    void refresh();

    void search(String keyword);

    /**
     * Takes the customer id together with a reason id, so callers must have chosen a reason before
     * calling.
     */
    void backToSea(int consId, int reasonId);

    void CustomerReportToFile(long userId, int state, String consName, Date consCreationTime);
}
