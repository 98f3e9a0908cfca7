/*
 * A single model call that loads construction types for an int product id.
 */
package com.valtefen.zztx.model.i;

public interface IPatrolMode extends IBaseModel {

    void loadConstructionType(int productId);
}
