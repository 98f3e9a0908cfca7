/*
 * Loads the chat logs for one business record through a VolleyRequest and reports the outcome to
 * the listener given at construction. getSupplyChatLogs puts businessId and businessType into a
 * parameter map and hands it to executeGet. The anonymous request subclass turns a transport
 * error, a non-zero status or a zero status into exactly one listener call. Besides the listener
 * the model holds no state, and each call builds its own request object.
 */
package com.valtefen.zztx.ui.material.model;

import com.valtefen.zztx.entity.SupplyChatLog;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.ui.material.listener.OnMaterialCommunicateListener;
import com.valtefen.zztx.ui.patrol.bean.JsonRootBean;
import com.android.common.http.ResponseError;

import java.util.HashMap;
import java.util.Map;

public class MaterialCommunicateModel implements IMaterialCommunicateModel{

    /**
     * The only outlet for results; it is set once in the constructor and never replaced.
     */
    private OnMaterialCommunicateListener mListener;

    public MaterialCommunicateModel(OnMaterialCommunicateListener listener) {
        mListener = listener;
    }

    @Override
    public void getSupplyChatLogs(long businessId,int type) {
        String url = "/api/SupplyChatLog/GetSupplyChatLogs";
        Map<String, Object> map = new HashMap<>();
        map.put("businessId", businessId);
        map.put("businessType", type);
        VolleyRequest<JsonRootBean<SupplyChatLog>> request = new VolleyRequest<JsonRootBean<SupplyChatLog>>(url) {

            @Override
            public void onErrorResponse(ResponseError error) {
                // Transport-level failure: only the error's message text reaches the listener.
                mListener.onGetSupplyChatLogFailed(error.getMessage());
            }


            @Override
            public void onResponse(JsonRootBean<SupplyChatLog> response) {
                // Status 0 is the only success value; any other status, for example 1, sends the
                // server's msg text to the failure callback and the data is dropped.
                if (response.getStatus() == 0) {
                    mListener.onGetSupplyChatLogSuccess(response.getData());
                }else {
                    mListener.onGetSupplyChatLogFailed(response.getMsg());
                }
            }
        };
        request.executeGet(map);
    }

    /**
     * Nothing to release here, because the model keeps no reference to the requests it started.
     */
    @Override
    public void onDestroy() {

    }
}
