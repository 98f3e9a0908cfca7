/*
 * Declares loading check questions by id and type id, and submitting a filled CheckQuestion.
 */
package com.valtefen.zztx.presenter.i;

import com.valtefen.zztx.entity.CheckQuestion;

public interface ICheckQuestionPresenter extends IBasePresenter {
    void getCheckQuestion(long id, long typeId);

    void submit(CheckQuestion checkQuestion);
}
