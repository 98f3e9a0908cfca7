/*
 * Requests the form functions for one customer and workflow and hands the list, or a failure
 * message with the error text appended, to the listener. onDestroy cancels the pending request and
 * drops both the request and the listener references.
 */
package com.valtefen.zztx.model.impl;

import com.valtefen.zztx.entity.FunctionFromManager;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.model.i.IChoiceFunctionModel;
import com.valtefen.zztx.presenter.listener.OnChoiceFunctionListener;
import com.android.common.http.ResponseError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 选择功能项
 */

public class ChoiceFunctionModel implements IChoiceFunctionModel{
    private VolleyRequest mRequest;
    private OnChoiceFunctionListener listener;
    public ChoiceFunctionModel(OnChoiceFunctionListener listener){
        this.listener =listener;
    }
    @Override
    public void onDestroy() {
        if (mRequest != null) mRequest.cancel();
        mRequest = null;
        // Clearing the field releases this model's reference to the caller's listener.
        listener = null;
    }

    @Override
    public void getFunction(long intentCustomerId, long workflowId){
        // Unlike most models here, the parameters go to executeGet rather than to the request
        // constructor.
        Map<String,Object> map=new HashMap<>();
        map.put("intentCustomerId",intentCustomerId);
        map.put("workflowId",workflowId);
        mRequest=new VolleyRequest<ArrayList<FunctionFromManager>>
                ("/Api/WebIntentCustomer/GetIntentCustomerWorkFlowForm"){

            @Override
            public void onErrorResponse(ResponseError error) {
                listener.onLoadFunctionFailed( "数据加载失败，" + error.getMessage());
            }

            @Override
            public void onResponse(ArrayList<FunctionFromManager> response) {
                listener.onLoadFunction(response);
            }
        };
        mRequest.executeGet(map);
    }
}
