/*
 * A single parameterless model call that loads the fine type list.
 */
package com.valtefen.zztx.model.i;

public interface IFineTypeModel extends IBaseModel {

    void load();

}
