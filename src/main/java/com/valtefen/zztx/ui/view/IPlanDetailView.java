/*
 * Declares how a view receives a construction plan detail, an error message, or a progress toggle.
 */
package com.valtefen.zztx.ui.view;

import com.valtefen.zztx.entity.ConstructionPlanDetail;

public interface IPlanDetailView extends IBaseView{
    void setPlanDetail(ConstructionPlanDetail detail);

    void setError(String message);

    void showProgress(boolean isShow);

}
