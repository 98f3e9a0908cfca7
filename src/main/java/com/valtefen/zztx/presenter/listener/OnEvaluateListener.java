/*
 * Callbacks for evaluating customers. They cover the customer list and its later pages, appraisal
 * state, template and detail loads, and a submit result. Every load has a matching failure
 * callback with a message.
 */
package com.valtefen.zztx.presenter.listener;

import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.EvaluateMaster;

import java.util.ArrayList;

public interface OnEvaluateListener {
    void onLoadCustomerList(ArrayList<Customer> data);

    void onLoadCustomerListFailed(String msg);

    void onLoadAppraisalState(boolean b);

    void onLoadAppraisalStateFailed(String msg);

    void onLoadAppraisalTemp(ArrayList<EvaluateMaster> data);

    void onLoadAppraisalTempFailed(String msg);

    void onLoadAppraisalDetail(ArrayList<EvaluateMaster> data);

    void onLoadAppraisalDetailFailed(String msg);

    void onSubmitSuccess(boolean b , String msg);

    void onLoadNextData(ArrayList<Customer> data);

    void onLoadNextDataFailed(String msg);

    /**
     * Says that no further page exists, so no list is passed.
     */
    void onNotNextData();
}
