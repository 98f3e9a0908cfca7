/*
 * Declares loading the message list for one int type.
 */
package com.valtefen.zztx.presenter.i;

public interface IMyMessageListPresenter extends IBasePresenter {
    void getMessageList(int type);
}
