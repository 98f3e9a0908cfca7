/*
 * A single model call that loads special material children for one long typeId.
 */
package com.valtefen.zztx.model.i;

public interface ISpecialMaterialChildModel extends IBaseModel {

    void loadChildList(long typeId);
}
