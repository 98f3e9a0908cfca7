/*
 * Callbacks for preparing a construction plan: a loaded plan or an error, then boolean-flagged
 * save and submit outcomes.
 */
package com.valtefen.zztx.presenter.listener;

import com.valtefen.zztx.entity.ConstructionPlan;

public interface OnPreparePlanListener {
    void onSuccess(ConstructionPlan constructionPlan);

    void onError(String msg);

    void onSave(boolean isSuccess, String msg);

    void onSubmit(boolean isSuccess, String msg);
}
