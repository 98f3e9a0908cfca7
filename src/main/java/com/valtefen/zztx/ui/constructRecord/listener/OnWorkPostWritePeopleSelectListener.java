/*
 * Callbacks for choosing a work post and then paging through the users under it. Work posts and
 * users share the same entity type.
 */
package com.valtefen.zztx.ui.constructRecord.listener;

import com.valtefen.zztx.entity.constructRecord.UserWorkPostEntity;

import java.util.List;

public interface OnWorkPostWritePeopleSelectListener {

    void onGetWorkPostSuccess(List<UserWorkPostEntity> work);

    void onGetWorkPostFaield(String msg);

    void onGetUsersSuccess(List<UserWorkPostEntity> workUsers);

    void onGetUsersFaield(String msg);

    void onGetNextSuccess(List<UserWorkPostEntity> workUsers);

    void onGetNextFailed(String msg);
}
