/*
 * Declares listing dispatchable users by post and name, dispatching a flow instance to a user with
 * a remark, and refreshing.
 */
package com.valtefen.zztx.presenter.i;

public interface IDispatchUserPresenter extends IBasePresenter {
    void getDispatchUser(int postId, String name);

    void dispatch(int flowInstanceId, int assignedUserId, String remark, int postId);

    void refresh();
}
