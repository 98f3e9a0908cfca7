/*
 * Declares how a view receives a loaded construction plan or a load error, plus save and submit
 * outcomes as a flag and error text.
 */
package com.valtefen.zztx.ui.view;

import com.valtefen.zztx.entity.ConstructionPlan;

public interface IPreparePlanView extends IBaseView {
    void handlerLoadData(ConstructionPlan plan);

    void handlerLoadFailed(String error);

    void setSaveResult(boolean result, String error);

    void setSubmitResult(boolean result, String error);
}
