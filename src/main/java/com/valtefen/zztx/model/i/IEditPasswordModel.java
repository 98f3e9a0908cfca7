/*
 * A single model call that submits the old password, the new password and its repeat (okPwd)
 * together as strings.
 */
package com.valtefen.zztx.model.i;

public interface IEditPasswordModel extends IBaseModel {

    void submit(String oldPwd, String newPwd, String okPwd);
}
