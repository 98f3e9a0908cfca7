/*
 * Callbacks for turning a customer to intention. They cover loading the store, sales managers,
 * marketing sector, manager post name and basic info, plus a submit result.
 */
package com.valtefen.zztx.presenter.listener;

import com.valtefen.zztx.entity.CustomerBasicInfo;
import com.valtefen.zztx.entity.RoleResult;
import com.valtefen.zztx.entity.RoleUser;
import com.valtefen.zztx.entity.Store;

import java.util.ArrayList;

public interface OnCustomerTurnIntentionListener {
    void onStorySuccess(Store data);

    void onStoryFailed(String msg);

    void onLoadSalesManager(ArrayList<RoleUser> data);

    void onLoadMarketingSector(RoleResult data);

    void onLoadMarketingManagePostName(boolean b, String data);

    void onSubmit(boolean b, String msg);

    void onLoadCustomerBasicInfo(CustomerBasicInfo data);

    /**
     * The generic failure path; the store load has its own onStoryFailed.
     */
    void onLoadFailed(String msg);
}
