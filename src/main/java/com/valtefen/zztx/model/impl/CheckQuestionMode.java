/*
 * Loads an acceptance questionnaire record for a customer and questionnaire type, and submits a
 * filled CheckQuestion as JSON, reporting to an OnCheckQuestionListener. Both calls share mRequest
 * and neither cancels the other, so onDestroy cancels only the latest.
 */
package com.valtefen.zztx.model.impl;

import com.valtefen.zztx.entity.CheckQuestion;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.model.i.ICheckQuestionModel;
import com.valtefen.zztx.presenter.listener.OnCheckQuestionListener;
import com.android.common.http.ResponseError;
import com.android.common.util.JsonUtil;

import java.util.HashMap;

public class CheckQuestionMode implements ICheckQuestionModel {
    private OnCheckQuestionListener mListener;
    private VolleyRequest mRequest;

    private static final String URL_GET_CHECK_RECORD = "/Api/Acceptance/GetAcceptRecordMain";
    private static final String URL_SUBMIT_QUESTION = "/Api/Acceptance/SaveAcceptRecord";

    public CheckQuestionMode(OnCheckQuestionListener listener){
         mListener = listener;
    }

    @Override
    public void onDestroy() {
        if (mRequest!=null)
            mRequest.cancel();
    }

    @Override
    public void loadCheckQuestion(long intentCustomerId,long quesNaireTypeId) {
        HashMap<String,Object> params = new HashMap<>(2);
        params.put("intentCustomerId",intentCustomerId);
        params.put("quesNaireTypeId",quesNaireTypeId);
        // The parameters go to the constructor, and executeGet runs with none.
        mRequest = new VolleyRequest<CheckQuestion>(URL_GET_CHECK_RECORD,params) {
            @Override
            public void onErrorResponse(ResponseError responseError) {
                // A load failure gives the listener a fixed message; the server's error is only
                // printed.
                mListener.getCheckQuestionFailed("获取验收问卷失败");
                responseError.printStackTrace();
            }

            @Override
            public void onResponse(CheckQuestion response) {
                mListener.getCheckQuestionSuccess(response);
            }
        };

        mRequest.executeGet();
    }

    @Override
    public void submit(CheckQuestion question) {
        mRequest =  new VolleyRequest<Object>(URL_SUBMIT_QUESTION) {
            @Override
            public void onErrorResponse(ResponseError responseError) {
                // networkResponse is null when no HTTP response arrived, so it is checked before
                // the status is read. A 501 gets a message that a required item has no picture,
                // and other errors pass the server message through.
                if (responseError.getVolleyError().networkResponse != null &&
                        responseError.getVolleyError().networkResponse.statusCode == 501)
                    mListener.getSubmit(false, "提交失败！您的必填项没有选择图片！");
                else mListener.getSubmit(false, responseError.getMessage());
                responseError.printStackTrace();
            }

            @Override
            public void onResponse(Object response) {
                mListener.getSubmit(true,"验收提交成功");
            }
        };
        // The whole CheckQuestion is serialized with JsonUtil and sent as the POST body.
        String json = JsonUtil.bean2Json(question);
        mRequest.executePost(json);
    }
}
