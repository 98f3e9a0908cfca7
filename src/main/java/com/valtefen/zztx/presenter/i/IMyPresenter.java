/*
 * Declares logout and marking push messages read, both keyed by a list item position.
 */
package com.valtefen.zztx.presenter.i;

public interface IMyPresenter extends IBasePresenter {
    void logout(int itemPosition, String itemName);

    void setPushMessageRead(int itemPosition);
}
