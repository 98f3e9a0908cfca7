/*
 * Declares loading the check types that belong to one long id.
 */
package com.valtefen.zztx.presenter.i;

public interface ICheckTypePresenter extends IBasePresenter {
    void getCheckType(long id);
}
