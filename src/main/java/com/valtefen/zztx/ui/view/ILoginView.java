/*
 * Field error callbacks for login name, password and organization, plus login success with a User
 * or failure with an error.
 */
package com.valtefen.zztx.ui.view;

import com.valtefen.zztx.entity.User;

/**
 * 登录界面
 */
public interface ILoginView extends IBaseView {
    void loginNameError(String error);

    void setPasswordError(String error);

    void organizationError(String error);

    /**
     * Redeclares IBaseView.showProgress with the same signature, so the contract is unchanged.
     */
    @Override
    void showProgress(boolean isShow);

    void loginSuccess(User user);

    void loginFailed(String error);
}
