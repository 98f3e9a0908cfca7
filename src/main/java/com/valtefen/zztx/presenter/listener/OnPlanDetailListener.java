/*
 * Delivers one construction plan's detail, or an error message when loading fails.
 */
package com.valtefen.zztx.presenter.listener;

import com.valtefen.zztx.entity.ConstructionPlanDetail;

public interface OnPlanDetailListener {
    void onPlanDetail(ConstructionPlanDetail detail);

    void onPlanDetailError(String msg);
}
