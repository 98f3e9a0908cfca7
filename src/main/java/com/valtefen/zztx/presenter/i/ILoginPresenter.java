/*
 * Declares login with account, password and org short name, plus cancel and logout.
 */
package com.valtefen.zztx.presenter.i;

public interface ILoginPresenter extends IBasePresenter {

    void login(String account, String password, String orgShortName);

    void cancel();

    void logout();
}
