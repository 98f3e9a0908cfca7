/*
 * Loads uploaded and not-yet-uploaded pictures for the same long orderId and int id pair.
 */
package com.valtefen.zztx.model.i;

public interface IPictureListModel extends IBaseModel {

    void loadUploadedList(long orderId, int id);

    void loadNotUploadList(long orderId, int id);


}
