/*
 * A single parameterless model call that loads the plan templates.
 */
package com.valtefen.zztx.model.i;

public interface IPlanTemplateModel extends IBaseModel {

    void load();
}
