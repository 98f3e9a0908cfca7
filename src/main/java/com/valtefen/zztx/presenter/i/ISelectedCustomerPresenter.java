/*
 * Declares loading a customer list of a given type for selection, and searching it by name.
 */
package com.valtefen.zztx.presenter.i;

public interface ISelectedCustomerPresenter extends IBasePresenter{
    public void getCustomerList(int type);
    public void search(String objectName);
}
