/*
 * Declares loading apply records by id and type, and recalling a record for a post.
 */
package com.valtefen.zztx.presenter.i;

public interface IApplyRecordPresenter extends IBasePresenter {
    void getApplyRecord(long id, String type);

    void recallApplyRecord(long id, String postId);
}
