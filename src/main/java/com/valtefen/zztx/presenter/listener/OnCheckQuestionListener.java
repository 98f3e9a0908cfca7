/*
 * Reports the loaded check question or a failure message, plus a submit outcome as flag and
 * message.
 */
package com.valtefen.zztx.presenter.listener;

import com.valtefen.zztx.entity.CheckQuestion;

public interface OnCheckQuestionListener {
    void getCheckQuestionFailed(String msg);

    void getCheckQuestionSuccess(CheckQuestion entity);

    void getSubmit(boolean result ,String msg);


}
