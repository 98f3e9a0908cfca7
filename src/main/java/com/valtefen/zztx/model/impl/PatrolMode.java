/*
 * Fetches the construction type list for an intent customer from one endpoint and passes it to
 * OnPatrolListener. The request is kept so that onDestroy can cancel it.
 */
package com.valtefen.zztx.model.impl;

import com.valtefen.zztx.entity.PatrolType;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.model.i.IPatrolMode;
import com.valtefen.zztx.presenter.listener.OnPatrolListener;
import com.android.common.http.ResponseError;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PatrolMode implements IPatrolMode {

    private static final String URL_GET_CONSTRUCTION_TYPE = "/Api/ConstructionRecord/GetConstructionType";

    private OnPatrolListener mPatrolListener;

    private VolleyRequest mRequest;

    public PatrolMode(OnPatrolListener mPatrolListener) {
        this.mPatrolListener = mPatrolListener;
    }

    @Override
    public void loadConstructionType(int customerId) {
        Map<String,Object> params = new HashMap<>(1);
        params.put("intentCustomerId",customerId);
        // The customer id goes to the constructor as a query map, and executeGet is then called
        // with no arguments.
        mRequest = new VolleyRequest<List<PatrolType>>(URL_GET_CONSTRUCTION_TYPE,params) {
            @Override
            public void onErrorResponse(ResponseError error) {
                // Failures show a fixed retry message; the error itself is only printed, not
                // passed on.
                mPatrolListener.onError("获取巡检类别失败,请重试!");
                error.printStackTrace();
            }

            @Override
            public void onResponse(List<PatrolType> response) {
                // The list is passed on as received, with no null or empty check.
                mPatrolListener.onSuccess(response);
            }
        };
        mRequest.executeGet();
    }

    @Override
    public void onDestroy() {
        if (mRequest != null) {
            mRequest.cancel();
        }
    }
}
