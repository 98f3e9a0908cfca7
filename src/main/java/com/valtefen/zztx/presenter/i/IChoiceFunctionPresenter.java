/*
 * Declares loading the selectable functions for a customer id and type id.
 */
package com.valtefen.zztx.presenter.i;

public interface IChoiceFunctionPresenter extends IBasePresenter {
    void getFunction(long customerId, long typeId);
}
