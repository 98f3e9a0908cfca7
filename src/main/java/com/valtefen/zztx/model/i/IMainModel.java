/*
 * Loads the main data, and clears unread messages for one int user id.
 */
package com.valtefen.zztx.model.i;

public interface IMainModel extends IBaseModel {

    void load();
    void clearUnReadMessage(int userId);
}
