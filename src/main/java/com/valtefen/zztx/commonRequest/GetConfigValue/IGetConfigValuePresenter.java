/*
 * Presenter contract with the two config requests, on top of the base presenter's lifecycle.
 */
package com.valtefen.zztx.commonRequest.GetConfigValue;

import com.valtefen.zztx.presenter.i.IBasePresenter;

public interface IGetConfigValuePresenter extends IBasePresenter {

    void getConfigValue(String configCode);

    void getMaterialApplyConfig();
}
