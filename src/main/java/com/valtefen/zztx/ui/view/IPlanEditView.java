/*
 * A plan editing view receives a plan template, save and submit outcomes, an import error, and a
 * submit progress toggle that carries a message.
 */
package com.valtefen.zztx.ui.view;

import com.valtefen.zztx.entity.ConstructionPlan;

public interface IPlanEditView extends IBaseView {
    void setPlanTemplate(ConstructionPlan planTemplate);

    void showSubmitProgress(boolean isShow, String msg);

    void setSaveResult(boolean result, String error);

    void setSubmitResult(boolean result, String error);

    void setImportError(String msg);
}
