/*
 * Login success with the User, a general failure, a logout result, and per-field errors for
 * organization, login name and password.
 */
package com.valtefen.zztx.presenter.listener;

import com.valtefen.zztx.entity.User;

/**
 * Login Listener
 */

public interface OnLoginListener {
    void onLoginSuccess(User user);

    void onLoginFailed(String msg);

    void onLoginOut(boolean b, String msg);

    void onOrganizationError(String msg);

    void onLoginNameError(String msg);

    void onPasswordError(String msg);
}
