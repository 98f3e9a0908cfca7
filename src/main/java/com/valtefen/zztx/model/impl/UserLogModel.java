/*
 * Sends a usage log entry, the device plus a module remark, to the UserLog endpoint. The reply and
 * any error are not passed on anywhere. onDestroy cancels the last request sent and clears it.
 */
package com.valtefen.zztx.model.impl;

import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.model.i.IUserLogModel;
import com.android.common.http.ResponseError;

import java.util.HashMap;
import java.util.Map;

public class UserLogModel implements IUserLogModel {

    private VolleyRequest mRequest;

    @Override
    public void getUserLog(String equipment, String remark) {
        Map<String, Object> params = new HashMap<>();
        params.put("equipment", equipment);
        // The remark argument is sent under the "module" key.
        params.put("module", remark);
        mRequest = new VolleyRequest<Object>("/Api/User/UserLog") {
            @Override
            public void onErrorResponse(ResponseError error) {
                error.getMessage();
            }

            @Override
            public void onResponse(Object response) {

            }
        };
        mRequest.executeGet(params);
    }

    @Override
    public void onDestroy() {
        if (mRequest != null) {
            mRequest.cancel();
        }
        mRequest = null;
    }
}
