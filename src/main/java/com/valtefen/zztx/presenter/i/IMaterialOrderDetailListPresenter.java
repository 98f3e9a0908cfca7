/*
 * Declares loading order details, confirming a list of ids in one step, resetting, and confirming
 * one material with storage, arrival date and tax rate.
 */
package com.valtefen.zztx.presenter.i;

import java.util.ArrayList;

public interface IMaterialOrderDetailListPresenter extends IBasePresenter {
    void getDetailList(int id);

    void oneKeyConfirm(ArrayList<Integer> list);

    void resetAll(int id);

    void confirmMaterial(int id, int outerStorageId, String arrivalDate, double taxRate);
}
