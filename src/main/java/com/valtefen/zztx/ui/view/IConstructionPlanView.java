/*
 * Paged ConstructionPlanDetail callbacks: setAdapter receives the first page and setNextData later
 * pages, both wrapped in PageResultHoliday, with separate error methods for each and setNoMoreData
 * when paging ends; a submit outcome and a PlanExecuteOpration load each arrive with a flag.
 */
package com.valtefen.zztx.ui.view;

import com.valtefen.zztx.entity.ConstructionPlanDetail;
import com.valtefen.zztx.entity.PageResultHoliday;
import com.valtefen.zztx.entity.PlanExecuteOpration;

public interface IConstructionPlanView extends IBaseView {
    void handlerSubmitResponse(boolean isOk, String response);

    void showProgressDialog(boolean show);

    void setAdapter(PageResultHoliday<ConstructionPlanDetail> constructionDetails);

    void setError(String message);

    void setLoadNextError(String message);

    void setNextData(PageResultHoliday<ConstructionPlanDetail> constructionDetails);

    void setNoMoreData();

    void getPlanExecuteOpration(boolean isOK, PlanExecuteOpration planExecuteOpration);
}
