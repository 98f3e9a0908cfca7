/*
 * Requests a customer's phone details by GET, with type and customerId as parameters, and reports
 * the result to the listener. The started request is kept in a field so that onDestroy can cancel
 * it. A server status of -1 becomes a no-permission failure message; any other status passes the
 * response data to the success callback.
 */
package com.valtefen.zztx.ui.customer.PhoneOutput;

import com.valtefen.zztx.entity.seaCustomer.NormalResult;
import com.valtefen.zztx.entity.seaCustomer.PhoneBean;
import com.valtefen.zztx.http.VolleyRequest;
import com.android.common.http.ResponseError;

import java.util.HashMap;
import java.util.Map;

public class PhoneOutputModel implements IPhoneOutputModel {
    private OnPhoneOutputListener mListener;
    /**
     * Holds only the most recently started request, since each getPhoneOutput call overwrites it.
     * onDestroy therefore cancels only that one.
     */
    private VolleyRequest request;

    public PhoneOutputModel(OnPhoneOutputListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public void onDestroy() {
        if (request != null) {
            request.cancel();
        }
    }

    @Override
    public void getPhoneOutput(int type, int customerId) {
        request = new VolleyRequest<NormalResult<PhoneBean>>("/api/WebIntentCustomer/GetCustomerPhoneOutput") {
            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.onGetPhoneFailed(error.getMessage());
            }

            @Override
            public void onResponse(NormalResult<PhoneBean> response) {
                if (response.getStatus() == -1) {
                    mListener.onGetPhoneFailed("您没有查看电话号码的权限!");
                } else {
                    mListener.onGetPhoneSuccess(response.getData());
                }
            }
        };
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("customerId", customerId);
        request.executeGet(map);
    }
}
