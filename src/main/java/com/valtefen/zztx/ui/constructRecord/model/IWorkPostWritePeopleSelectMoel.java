/*
 * Model contract for listing work posts and paging through the users under one post.
 */
package com.valtefen.zztx.ui.constructRecord.model;

import com.valtefen.zztx.model.i.IBaseModel;

public interface IWorkPostWritePeopleSelectMoel extends IBaseModel {

    void getWorkPostName();

    void getUsers(String keyWords, int postId);

    void getUsersNext();
}
