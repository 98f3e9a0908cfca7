/*
 * Presenter contract that starts loading the users for a customer id.
 */
package com.valtefen.zztx.commonRequest.MultiplyChoice;

import com.valtefen.zztx.presenter.i.IBasePresenter;

public interface ICommonMultiplyChoicePresenter extends IBasePresenter {

    void getUsersByCustomerId(int intentCustomerId);

}
