/*
 * Model contract for turning a draft customer into an intention: load the draft, submit with
 * examineState, an isHighSeas int flag and a salesId, and fetch sales managers, stories, a post
 * name and the marketing sector.
 */
package com.valtefen.zztx.model.i;

public interface ICustomerTurnIntentionModel extends IBaseModel {

    void loadDraftBasicInfo(long draftId);

    void submit(long examineState, int isHighSeas, long salesId);

    /**
     * Overloaded: one form filters sales managers by a search string, the other by an int deptId.
     */
    void loadSalesManager(String search);
    void loadSalesManager(int deptId);


    void getStory();
    void loadMarketingManagePostName();
    void loadMarketingSector();
}
