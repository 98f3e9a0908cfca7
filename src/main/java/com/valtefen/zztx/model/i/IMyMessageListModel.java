/*
 * A single model call that loads messages for one int category id.
 */
package com.valtefen.zztx.model.i;

public interface IMyMessageListModel extends IBaseModel {

    void load(int categoryId);
}
