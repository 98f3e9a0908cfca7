/*
 * Submits a fine as a parameter map and loads the list of fine types, each through one request
 * passed to addRequest, and reports the outcome to the OnGoFineListener.
 */
package com.valtefen.zztx.model.impl;

import com.valtefen.zztx.entity.fine.FineType;
import com.valtefen.zztx.entity.seaCustomer.EmptyDataResult;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.model.i.IGoFineModel;
import com.valtefen.zztx.presenter.listener.OnGoFineListener;
import com.android.common.http.ResponseError;

import java.util.ArrayList;
import java.util.HashMap;

public class GoFineModel extends BaseModel<OnGoFineListener> implements IGoFineModel {
    public GoFineModel(OnGoFineListener listener) {
        super(listener);
    }

    @Override
    public void submit(HashMap<String, Object> map) {

        // workflowDefineId goes into the URL as a query value and must be stored as an Integer. A
        // Long fails the cast and a missing entry fails unboxing, so an exception is thrown before
        // any request is made. With 7 the URL ends in ?workflowDefineId=7.
        String url = new StringBuilder("/Api/ConstructionRecord/AddPenalty").append("?workflowDefineId=")
                .append(((Integer) map.get("workflowDefineId")).intValue()).toString();
        VolleyRequest<EmptyDataResult> request = new VolleyRequest<EmptyDataResult>(url) {
            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.onResult(false, "数据提交失败，" + error.getMessage());
            }

            @Override
            public void onResponse(EmptyDataResult response) {
                // Status 0 is success and the server's message is passed on as is; any other
                // status is a failure, with the fixed prefix placed before that message.
                if (response.getStatus() == 0) {
                    mListener.onResult(true, response.getMsg());
                } else {
                    mListener.onResult(false, "数据提交失败，" + response.getMsg());
                }
            }
        };
        addRequest("submit",request);
        // The whole map, workflowDefineId included, is passed to executePost.
        request.executePost(map);
    }

    @Override
    public void getFineTypeList() {
        VolleyRequest<ArrayList<FineType>> request = new VolleyRequest<ArrayList<FineType>>("/api/ConstructionRecord/GetPenaltyClass") {
            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.onGetFineTypeListFailed(error.getMessage());
            }

            @Override
            public void onResponse(ArrayList<FineType> response) {
                mListener.onGetFineTypeList(response);
            }
        };
        request.executeGet();
        addRequest("getFineTypeList",request);
    }
}
