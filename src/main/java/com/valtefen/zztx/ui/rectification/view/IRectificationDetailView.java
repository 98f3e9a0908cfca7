/*
 * Defines the callbacks the detail presenter uses to report each request's outcome. Each of the
 * five requests has a success method that carries its result object and a failed method that
 * carries a message. Submit, audit and reject all carry an EmptyDataResult on success.
 */
package com.valtefen.zztx.ui.rectification.view;

import com.valtefen.zztx.entity.Questionnaire;
import com.valtefen.zztx.entity.seaCustomer.EmptyDataResult;
import com.valtefen.zztx.ui.rectification.bean.RectificationDetail;
import com.valtefen.zztx.ui.view.IBaseView;

/**
 * Implementers also inherit showProgress from IBaseView, which the presenter toggles around every
 * request.
 */
public interface IRectificationDetailView extends IBaseView {

    //获取整改单详情成功回调
    void handlerGetDetailSuccess(RectificationDetail rectificationDetail);
    //获取整改单详情失败回调
    void handlerGetDetailFailed(String msg);

    //获取问卷成功回调
    void handlerGetQuesNaireSuccess(Questionnaire quesNaire);
    //获取问卷失败回调
    void handlerGetQuesNaireFailed(String msg);

    //提交整改结果成功回调
    void handlerSubmitSuccess(EmptyDataResult emptyData);
    //提交整改结果失败回调
    void handlerSubmitFailed(String msg);

    //审核通过请求成功回调
    void handlerAuditSuccess(EmptyDataResult emptyDataResult);
    //审核通过请求失败回调
    void handlerAuditFailed(String msg);

    //审核驳回请求成功回调
    void handlerRejectSuccess(EmptyDataResult emptyData);
    //审核驳回请求失败回调
    void handlerRejectFailed(String msg);

}
