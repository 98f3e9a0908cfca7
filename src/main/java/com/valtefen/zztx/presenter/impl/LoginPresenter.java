/*
 * Routes login and logout between a screen and one model, with this presenter as the model's
 * listener. One constructor binds a login view and the other a logout view, and only the bound one
 * is non-null. An instance built for login may therefore only log in, and one built for logout may
 * only log out. Each request shows progress, and each callback hides it before forwarding the
 * user, error or result. Login failures are split into general, account-name and password
 * callbacks.
 */
package com.valtefen.zztx.presenter.impl;

import com.valtefen.zztx.entity.User;
import com.valtefen.zztx.model.i.ILoginModel;
import com.valtefen.zztx.model.impl.LoginModel;
import com.valtefen.zztx.presenter.i.ILoginPresenter;
import com.valtefen.zztx.presenter.listener.OnLoginListener;
import com.valtefen.zztx.ui.view.ILoginOutView;
import com.valtefen.zztx.ui.view.ILoginView;

public class LoginPresenter implements ILoginPresenter, OnLoginListener {

    private ILoginView mLoginView;
    private ILoginOutView mLoginOutView;
    private ILoginModel mLoginModel;

    public LoginPresenter(ILoginView mLoginView) {
        this.mLoginView = mLoginView;
        mLoginModel = new LoginModel(this);
    }

    public LoginPresenter(ILoginOutView mLoginOutView) {
        this.mLoginOutView = mLoginOutView;
        mLoginModel = new LoginModel(this);
    }

    /**
     * The three arguments go to the model unchanged, and no checks are made here.
     */
    @Override
    public void login(String account, String pwd, String s) {
        mLoginView.showProgress(true);
        mLoginModel.login(account, pwd, s);
    }

    @Override
    public void logout() {
        mLoginOutView.showProgress(true);
        mLoginModel.logout();
    }

    /**
     * Passes cancel straight to the model and leaves the progress state as it is.
     */
    @Override
    public void cancel() {
        mLoginModel.cancel();
    }

    /**
     * Releases the model but keeps both view references.
     */
    @Override
    public void onDestroy() {
        if(mLoginModel!=null){
            mLoginModel.onDestroy();
        }
    }


    @Override
    public void onLoginFailed(String erroMsg) {
        mLoginView.showProgress(false);
        mLoginView.loginFailed(erroMsg);
    }

    @Override
    public void onLoginNameError(String errMsg) {
        mLoginView.showProgress(false);
        mLoginView.loginNameError(errMsg);
    }

    @Override
    public void onLoginSuccess(User user) {
        mLoginView.showProgress(false);
        mLoginView.loginSuccess(user);
    }

    @Override
    public void onOrganizationError(String errMsg) {
    }

    @Override
    public void onPasswordError(String errMsg) {
        mLoginView.showProgress(false);
        mLoginView.setPasswordError(errMsg);
    }

    @Override
    public void onLoginOut(boolean result, String errMsg) {
        mLoginOutView.showProgress(false);
        mLoginOutView.handlerLoginOut(result, errMsg);
    }

}
