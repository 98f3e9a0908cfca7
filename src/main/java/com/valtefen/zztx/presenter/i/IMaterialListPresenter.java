/*
 * Declares four material list loads: main materials by structure area, sub and special materials
 * by sub-type, and main materials by customer.
 */
package com.valtefen.zztx.presenter.i;

public interface IMaterialListPresenter extends IBasePresenter {

    void getMainMaterialByAreaList(int structureAreaId);

    void getSubMaterialList(int subTypeId);

    void getSpecialMaterialList(int subTypeId);

    void getMainMaterialList(int customerId);
}
