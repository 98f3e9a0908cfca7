/*
 * Submits a caller-built parameter map to the turn-to-bill endpoint as a GET request and reports
 * the outcome to the listener as a success flag plus a message.
 */
package com.valtefen.zztx.model.impl;

import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.model.i.ICustomerTurnBillModel;
import com.valtefen.zztx.presenter.listener.OnCustomerTurnBillListener;
import com.android.common.http.ResponseError;

import java.util.Map;

/**
 * 转开单
 */

public class CustomerTurnBillModel implements ICustomerTurnBillModel{
    private VolleyRequest mRequest;
    private OnCustomerTurnBillListener mListener;

    public CustomerTurnBillModel(OnCustomerTurnBillListener listener){
        mListener = listener;
    }

    @Override
    public void submit(Map<String, Object> params) {
        mRequest = new VolleyRequest<Object>("/Api/WebIntentCustomer/SubmitTurnPost") {
            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.onSubmit(false, "操作失败，" + error.getMessage());
            }

            @Override
            public void onResponse(Object response) {
                // Any parsed response counts as success and its content is not read; only the
                // error callback yields false.
                mListener.onSubmit(true, "操作成功!");
            }
        };
        mRequest.executeGet(params);
    }
    @Override
    public void  onDestroy(){
        if(mRequest != null) mRequest.cancel();
        mRequest = null;
    }
}
