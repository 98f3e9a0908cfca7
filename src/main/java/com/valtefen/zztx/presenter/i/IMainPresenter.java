/*
 * Declares loading the main screen and clearing unread messages of one int type.
 */
package com.valtefen.zztx.presenter.i;

public interface IMainPresenter extends IBasePresenter {
    void load();

    void clearUnReadMessage(int msgType);
}
