/*
 * Callbacks that report three loads of UserWorkPostEntity lists, each as a success and failure
 * pair: work posts, users, and a next batch. Failures carry only a message.
 */
package com.valtefen.zztx.ui.constructRecord.view;

import com.valtefen.zztx.entity.constructRecord.UserWorkPostEntity;
import com.valtefen.zztx.ui.view.IBaseView;

import java.util.List;

public interface IWorkPostWritePeopleSelectView extends IBaseView{

    void handlerGetWorkPostSuccess(List<UserWorkPostEntity> data);
    void handlerGetWorkPostFaield(String message);

    void handlerGetUsersSuccess(List<UserWorkPostEntity> list);
    void handlerGetUsersFaield(String message);

    void handlerGetNextSuccess(List<UserWorkPostEntity> list);
    void handlerGetNextFailed(String message);

}
