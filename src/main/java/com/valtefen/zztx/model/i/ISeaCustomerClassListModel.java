/*
 * A single parameterless model call that loads the sea customer class list.
 */
package com.valtefen.zztx.model.i;

public interface ISeaCustomerClassListModel extends IBaseModel {

    void loadSeaCustomerClassList();
}
