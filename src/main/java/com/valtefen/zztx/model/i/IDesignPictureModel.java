/*
 * A single model call that loads design pictures filtered by an int type value.
 */
package com.valtefen.zztx.model.i;

public interface IDesignPictureModel extends IBaseModel {
    void loadPictureList(int type);
}
