/*
 * Declares loading workflow posts by id and loading the users of one post id.
 */
package com.valtefen.zztx.presenter.i;

public interface IGetWorkflowPostPresenter extends IBasePresenter {
    void getWorkflowPost(long id);

    void getUsersByPostId(long postId);
}
