/*
 * Marks one push message read, and logs out an int user id with a mac string.
 */
package com.valtefen.zztx.model.i;

public interface IMyModel extends IBaseModel {

    void setPushMessageRead(int messageId);
    void logout(int userId ,String mac);
}
