/*
 * Declares the same two method shapes as ISelectedFinedPersonModel, including the name
 * loadFinedPersonList, here keyed by an int project id.
 */
package com.valtefen.zztx.model.i;

public interface ISelectedFinedSupplyModel extends IBaseModel {

    void loadFinedPersonList(int projectId);

    void search(String keyword);
}
