/*
 * Declares three ways to load salesmen: all of them, by post id, or by keywords.
 */
package com.valtefen.zztx.presenter.i;

public interface IChoiceSalemanPresenter extends IBasePresenter {
    void getSaleman();

    void getUsersByPostId(long postId);

    void getUsersByKeyWords(String keyWords);
}
