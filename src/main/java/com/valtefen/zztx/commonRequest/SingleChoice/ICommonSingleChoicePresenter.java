/*
 * Presenter contract the activity calls to load choices from a server path.
 */
package com.valtefen.zztx.commonRequest.SingleChoice;

import com.valtefen.zztx.presenter.i.IBasePresenter;

public interface ICommonSingleChoicePresenter extends IBasePresenter {
    void getDatas(String url);
}
