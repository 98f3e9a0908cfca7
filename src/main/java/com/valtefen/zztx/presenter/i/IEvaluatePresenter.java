/*
 * Loads appraisal templates and appraisal states per supply id. Lists customers by keyword, both
 * appraised and not yet appraised, and loads the next page of that list. Loads one appraisal's
 * detail and saves appraisals. The current and total page are exposed so callers can read and set
 * them.
 */
package com.valtefen.zztx.presenter.i;

import com.valtefen.zztx.entity.EvaluateMaster;

import java.util.ArrayList;

/**
 * 供应商评价逻辑层
 */

public interface IEvaluatePresenter extends IBasePresenter {
    void getAppraisalTemp(int supplyId);

    void getNotAppraisalCustomerList(String keyWords);

    void getAppraisalCustomerList(String keyWords);

    void loadNextCustomerListData();

    void getAppraisalDetail(int instanceId);

    void saveAppraisal(ArrayList<EvaluateMaster> evaluateMasters);

    void getAppraisalState(int supplyId);

    void setCurrentPage(int page);

    void setTotalPage(int page);

    int getCurrentPage();

    int getTotalPage();
}
