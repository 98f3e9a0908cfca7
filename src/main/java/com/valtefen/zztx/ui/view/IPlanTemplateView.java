/*
 * Declares how a view receives plan templates to display, or an error message.
 */
package com.valtefen.zztx.ui.view;

import com.valtefen.zztx.entity.PlanTemplate;

import java.util.List;

public interface IPlanTemplateView extends IBaseView {
    void setAdapter(List<PlanTemplate> list);
    void setError(String msg);
}
