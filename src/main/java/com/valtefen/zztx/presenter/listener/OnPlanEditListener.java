/*
 * Callbacks for editing a construction plan: load success or error, then boolean-flagged save and
 * submit outcomes.
 */
package com.valtefen.zztx.presenter.listener;

import com.valtefen.zztx.entity.ConstructionPlan;

public interface OnPlanEditListener {
    void onLoadSuccess(ConstructionPlan constructionPlan);

    void onLoadError(String msg);

    void onSave(boolean isSuccess, String msg);

    void onSubmit(boolean isSuccess, String msg);
}
