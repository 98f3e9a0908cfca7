/*
 * Model contract for check questions: load them for a project and product pair, or submit one
 * filled CheckQuestion.
 */
package com.valtefen.zztx.model.i;

import com.valtefen.zztx.entity.CheckQuestion;

public interface ICheckQuestionModel extends IBaseModel {

    void loadCheckQuestion(long projectId, long productId);

    void submit(CheckQuestion question);

}
