/*
 * Callbacks RectificationDetailModel uses for its five requests, with one success and one failure
 * method each; a failure method gets either the server's Msg or the network error message.
 */
package com.valtefen.zztx.ui.rectification.listener;

import com.valtefen.zztx.entity.Questionnaire;
import com.valtefen.zztx.entity.seaCustomer.EmptyDataResult;
import com.valtefen.zztx.ui.rectification.bean.RectificationDetail;

public interface OnRectificationDetailListener {

    /**
     * Called with whatever body was parsed, because the detail request checks no status.
     */
    void onGetDetailSuccess(RectificationDetail detail);

    void onGetDetailFailed(String errorMsg);

    void onGetQuesNaireSuccess(Questionnaire quesNaire);

    void onGetQuestNaireFailed(String errorMsg);

    void onSubmitSuccess(EmptyDataResult dataResult);

    /**
     * 提交失败
     *
     * @param errorMsg 提交返回的错误信息
     */
    void onSubmitFailed(String errorMsg);

    void onAuditSuccess(EmptyDataResult dataResult);

    void onAuditFailed(String errorMsg);

    void onRejectSuccess(EmptyDataResult dataResult);

    void onRejectFailed(String errorMsg);
}
