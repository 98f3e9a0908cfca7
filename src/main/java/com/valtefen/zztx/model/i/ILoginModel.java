/*
 * Logs in with a login name, password and device id; logs out; and cancels, with the last two
 * taking no arguments.
 */
package com.valtefen.zztx.model.i;

public interface ILoginModel extends IBaseModel {

    void login(String loginName, String password, String deviceId);

    void logout();

    void cancel();
}
