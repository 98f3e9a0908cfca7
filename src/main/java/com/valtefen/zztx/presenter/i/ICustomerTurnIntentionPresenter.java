/*
 * Declares lookups for the post name, sector, customer info, sales managers (with or without an
 * int id) and stories, plus a submit that combines customer, manager and story ids.
 */
package com.valtefen.zztx.presenter.i;

public interface ICustomerTurnIntentionPresenter extends IBasePresenter {
    void getMarketingManagePostName();

    void getMarketingSector();

    void getCustomerBasicInfo(long customerId);

    void getSalesManager(int id, String keyWords);

    void getSalesManager(String keyWords);

    void getStory();

    void submit(long customerId, int managerId, long storyId);
}
