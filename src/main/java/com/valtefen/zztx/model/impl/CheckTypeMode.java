/*
 * Loads the acceptance categories for one customer and passes the list, or a fixed retry message
 * on failure, to the listener supplied at construction. The single in-flight request is kept so
 * onDestroy can cancel it.
 */
package com.valtefen.zztx.model.impl;

import com.valtefen.zztx.entity.CheckType;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.model.i.ICheckTypeModel;
import com.valtefen.zztx.presenter.listener.OnCheckTypeListener;
import com.android.common.http.ResponseError;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckTypeMode implements ICheckTypeModel {

    private OnCheckTypeListener mListener;
    private static final String URL_GET_CHECK_TYPE = "/Api/Acceptance/GetAcceptType";
    /**
     * Replaced on each loadCheckType call, so onDestroy cancels only the latest request.
     */
    private VolleyRequest mRequest;

    public CheckTypeMode(OnCheckTypeListener listener) {
        mListener = listener;
    }

    @Override
    public void onDestroy() {
        if (mRequest != null)
            mRequest.cancel();
    }

    @Override
    public void loadCheckType(long cusId) {

        Map<String, Object> map = new HashMap<>(1);
        map.put("intentCustomerId", cusId);
        mRequest = new VolleyRequest<List<CheckType>>(URL_GET_CHECK_TYPE, map) {
            @Override
            public void onErrorResponse(ResponseError error) {
                // The error's own message is not passed on; only the stack trace is printed.
                mListener.onGetCheckTypeFailed("获取验收类别失败,请重试!");
                error.printStackTrace();
            }

            @Override
            public void onResponse(List<CheckType> response) {
                mListener.onGetCheckTypeSuccess(response);
            }
        };
        mRequest.executeGet();
    }
}
