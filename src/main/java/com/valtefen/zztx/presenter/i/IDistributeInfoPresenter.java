/*
 * Declares loading the distribute info for one long id.
 */
package com.valtefen.zztx.presenter.i;

public interface IDistributeInfoPresenter extends IBasePresenter {
    void getDistributeInfo(long id);
}
