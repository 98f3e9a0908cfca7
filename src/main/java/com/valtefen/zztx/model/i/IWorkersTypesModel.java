/*
 * Contract for loading the worker types for a given id.
 */
package com.valtefen.zztx.model.i;

public interface IWorkersTypesModel extends IBaseModel {
    void loadWorkersTypes(long id);
}
