/*
 * Model contract for customer appraisal. It covers keyword-filtered paged lists of appraised and
 * not-appraised customers, the next page of the current list, one appraisal's state, detail and
 * template by id, and submitting a list of EvaluateMaster entries. The current and total page
 * accessors expose paging state that callers read and set.
 */
package com.valtefen.zztx.model.i;

import com.valtefen.zztx.entity.EvaluateMaster;

import java.util.ArrayList;

public interface IEvaluateModel extends IBaseModel {

    void loadNotAppraisalCustomerList(String keyword);

    void loadAppraisalCustomerList(String keyword);

    /**
     * Takes no keyword and no list kind, so the model must already know which list and filter it
     * is continuing.
     */
    void loadNextCustomerListData();

    int getCurrentPage();

    void setCurrentPage(int currentPage);

    int getTotalPage();

    void setTotalPage(int totalPage);

    void loadAppraisalState(int appraisalId);

    void loadAppraisalDetail(int appraisalId);

    void loadAppraisalTemp(int appraisalId);

    void submitAppraisal(ArrayList<EvaluateMaster> evaluateMasters);

}
