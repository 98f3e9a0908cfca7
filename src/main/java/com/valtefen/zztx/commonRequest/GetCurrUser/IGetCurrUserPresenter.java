/*
 * Presenter contract that starts the current-user request.
 */
package com.valtefen.zztx.commonRequest.GetCurrUser;

import com.valtefen.zztx.presenter.i.IBasePresenter;

public interface IGetCurrUserPresenter extends IBasePresenter {

    void getCurrUser();

}
