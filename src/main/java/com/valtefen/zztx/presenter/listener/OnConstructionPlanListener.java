/*
 * Reports paged construction plan details, with separate callbacks for the first page and for
 * later pages, each with its own error path. It also reports submit results and the
 * PlanExecuteOpration lookup, whose flag says whether that lookup worked.
 */
package com.valtefen.zztx.presenter.listener;

import com.valtefen.zztx.entity.ConstructionPlanDetail;
import com.valtefen.zztx.entity.PageResultHoliday;
import com.valtefen.zztx.entity.PlanExecuteOpration;

/**
 * 施工计划SubmitListener
 */

public interface OnConstructionPlanListener {
    void onSuccess(PageResultHoliday<ConstructionPlanDetail> pageResultHoliday);

    void onNoMoreData();

    void onError(String msg);

    void onSubmitResponse(boolean isSuccess, String msg);

    void onGetPlanExecuteOpration(boolean isSuccess, PlanExecuteOpration planExecuteOpration);

    void onLoadNextSuccess(PageResultHoliday<ConstructionPlanDetail> pageResultHoliday);

    void onLoadNexError(String msg);
}
