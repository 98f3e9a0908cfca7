/*
 * Fetches a construction plan prefilled from a template for one intent customer and hands it to
 * the listener. onDestroy cancels the request and also clears the listener. Both callbacks check
 * for null, so a result that arrives after destruction is dropped instead of being reported.
 */
package com.valtefen.zztx.model.impl;

import com.valtefen.zztx.entity.ConstructionPlan;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.model.i.IPreparePlanModel;
import com.valtefen.zztx.presenter.listener.OnPreparePlanListener;
import com.android.common.http.ResponseError;

import java.util.HashMap;

public class PreparePlanModel implements IPreparePlanModel {
    private OnPreparePlanListener listener;
    private VolleyRequest mRequest;

    public PreparePlanModel(OnPreparePlanListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroy() {
        if (null != mRequest)
            mRequest.cancel();
        // After this line, any callback still delivered finds a null listener and does nothing.
        this.listener = null;
    }

    @Override
    public void load(long id) {
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("intentCustomerId", id);
        mRequest = new VolleyRequest<ConstructionPlan>("/Api/ConstructionPlan/GetFormConstructionPlanTemplate") {
            @Override
            public void onErrorResponse(ResponseError error) {
                // Needed because onDestroy sets listener to null; without the check, a late
                // callback would throw a NullPointerException.
                if (listener != null)
                    listener.onError("数据加载失败" + error.getMessage());
            }

            @Override
            public void onResponse(ConstructionPlan result) {
                if (listener != null)
                    listener.onSuccess(result);
            }
        };
        mRequest.executeGet(params);
    }
}
