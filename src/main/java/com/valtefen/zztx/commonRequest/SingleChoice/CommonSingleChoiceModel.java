/*
 * Sends a GET request to the given path and reports the result to the listener. Status 0 counts as
 * success and passes on the data list; any other status, or a request error, is reported as a
 * failure with its message. Only the latest request is kept, so onDestroy can cancel it.
 */
package com.valtefen.zztx.commonRequest.SingleChoice;

import com.valtefen.zztx.entity.seaCustomer.NormalResult;
import com.valtefen.zztx.http.VolleyRequest;
import com.android.common.http.ResponseError;

import java.util.ArrayList;

public class CommonSingleChoiceModel implements ICommonSingleChoiceModel {
    /**
     * A new getDatas call replaces this reference, so only the most recent request can be
     * cancelled.
     */
    private VolleyRequest mRequest;
    private OnCommonSingleChoiceListener mListener;

    public CommonSingleChoiceModel(OnCommonSingleChoiceListener onCommonSingleChoiceListener) {
        mListener = onCommonSingleChoiceListener;
    }

    @Override
    public void getDatas(String url) {
        mRequest = new VolleyRequest<NormalResult<ArrayList<Object>>>(url) {
            @Override
            public void onResponse(NormalResult<ArrayList<Object>> response) {
                // A response that arrives counts as success only when its status field is 0;
                // otherwise the server's message is passed on.
                if (response.getStatus() == 0) {
                    mListener.onGetDataSuccess(response.getData());
                } else {
                    mListener.onGetDataFailed(response.getMsg());
                }
            }

            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.onGetDataFailed(error.getMessage());
            }
        };
        mRequest.executeGet();
    }

    @Override
    public void onDestroy() {
        // Does nothing if no request has been started yet.
        if (mRequest != null) mRequest.cancel();
    }
}
