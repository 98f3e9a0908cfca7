/*
 * Declares submitting the old, new and confirmation passwords in a single call.
 */
package com.valtefen.zztx.presenter.i;

public interface IEditPasswordPresenter extends IBasePresenter {

    void submit(String oldPassword, String newPassword, String confirm);
}
