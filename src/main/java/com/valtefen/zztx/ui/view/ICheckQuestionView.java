/*
 * Load callbacks for a CheckQuestion, with a message on failure, plus getSubmit, which reports a
 * submission through one flag and one message.
 */
package com.valtefen.zztx.ui.view;

import com.valtefen.zztx.entity.CheckQuestion;

public interface ICheckQuestionView extends IBaseView {
    void getCheckQuestionSuccess(CheckQuestion checkQuestion);
    void getCheckQuestionFailed(String message);

    void getSubmit(boolean isSuccess, String message);
}
