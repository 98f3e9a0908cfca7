/*
 * Delivers a list of plan templates, or a failure message.
 */
package com.valtefen.zztx.presenter.listener;

import com.valtefen.zztx.entity.PlanTemplate;

import java.util.List;

public interface OnPlanTemplateListener {
    void onSuccess(List<PlanTemplate>  dataList);

    void onError(String msg);

}
