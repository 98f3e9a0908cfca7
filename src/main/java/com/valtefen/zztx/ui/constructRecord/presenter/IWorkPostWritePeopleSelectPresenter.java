/*
 * Declares the presenter contract for selecting post names and users page by page.
 */
package com.valtefen.zztx.ui.constructRecord.presenter;

import com.valtefen.zztx.presenter.i.IBasePresenter;

public interface IWorkPostWritePeopleSelectPresenter extends IBasePresenter {
    void getWorkPostName();
    void getUsers(String keyWords, int postId);

    /**
     * Continues the search started by getUsers.
     */
    void getUsersNext();
}
