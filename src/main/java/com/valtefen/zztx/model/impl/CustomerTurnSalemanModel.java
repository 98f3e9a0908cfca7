/*
 * Reassigns a draft customer to another salesman with one GET request and reports the result to
 * the listener as a success flag with a message; onDestroy cancels that request.
 */
package com.valtefen.zztx.model.impl;

import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.model.i.ICustomerTurnSalemanModel;
import com.valtefen.zztx.presenter.listener.OnCustomerTurnSalemanListener;
import com.android.common.http.ResponseError;

import java.util.HashMap;
import java.util.Map;

/**
 * 转业务员Model
 */
public class CustomerTurnSalemanModel implements ICustomerTurnSalemanModel{
    private VolleyRequest mRequest;
    private OnCustomerTurnSalemanListener mListener;

    public CustomerTurnSalemanModel(OnCustomerTurnSalemanListener listener){
        mListener = listener;
    }

    /**
     * 转业务员
     * @param draftId 草稿客户id
     * @param salemanId 业务员id
     */
    @Override
    public void submit(long draftId, long salemanId) {
        mRequest = new VolleyRequest<Object>("/Api/CustomerInfoInput/ChangeDraftCustomerSalesman"){
            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.onSubmit(false, "操作失败，" + error.getMessage());
            }

            @Override
            public void onResponse(Object response) {
                // Any parsed response counts as success; the body is not read.
                mListener.onSubmit(true, "操作成功!");
            }
        };
        // Both ids are sent as given under the keys draftCustomerId and salesmanId, with no range
        // check, so zero or negative values reach the server unchanged.
        Map<String, Object> map = new HashMap<>(2);
        map.put("draftCustomerId", draftId);
        map.put("salesmanId", salemanId);
        mRequest.executeGet(map);
    }

    @Override
    public void  onDestroy(){
        if(mRequest != null) mRequest.cancel();
        mRequest = null;
    }
}
