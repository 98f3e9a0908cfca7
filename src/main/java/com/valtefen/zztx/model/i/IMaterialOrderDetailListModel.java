/*
 * Model contract for one material order's item lines: load by bill id, set one item's state with a
 * remark and confirmed amount, reset every item of a bill, or confirm a list of item ids in one
 * call.
 */
package com.valtefen.zztx.model.i;

import java.util.ArrayList;

public interface IMaterialOrderDetailListModel extends IBaseModel {

    void loadDetailList(int billId);

    void submitState(int itemId, int state, String remark, double confirmAmount);

    void resetAll(int billId);

    void oneKeyConfirm(ArrayList<Integer> items);

}
