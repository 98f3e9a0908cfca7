/*
 * Declares loading the group list, a group's children for a customer, and a keyword search.
 */
package com.valtefen.zztx.presenter.i;

public interface IMaterialSpecialPresenter extends IBasePresenter {
    void getGroupList();

    void getChildList(long customerId, int id);

    void search(String keyWords);
}
