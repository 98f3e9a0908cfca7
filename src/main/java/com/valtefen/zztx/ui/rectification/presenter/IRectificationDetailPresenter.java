/*
 * Declares the detail-screen requests: load one rectification order, load a questionnaire, and
 * send a feedback object as a submit, audit or reject.
 */
package com.valtefen.zztx.ui.rectification.presenter;

import com.valtefen.zztx.presenter.i.IBasePresenter;
import com.valtefen.zztx.ui.rectification.bean.FeedBackEditDTO;

public interface IRectificationDetailPresenter extends IBasePresenter {
    //获取整改单详情
    void getRectificationDetail(int rectifiId);

    //获取问卷
    void getQuesNaire(int quesNaireId);

    //提交整改结果与问卷结果
    void submit(FeedBackEditDTO feedBackEditDTO);

    /**
     * Takes the same feedback object as submit; in RectificationDetailPresenter the result comes
     * back through the audit callbacks.
     */
    void audit(FeedBackEditDTO feedBackEditDTO);

    void reject(FeedBackEditDTO feedBackEditDTO);
}
