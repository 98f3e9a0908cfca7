/*
 * Fetches the detail rows of one budget change and reports them to the view passed to the
 * constructor. getBudgetChangeDetailList sends a GET to the details endpoint with budChgId as its
 * only parameter. Status 0 in the result delivers its data to handlerGetBCDetailSuccess. Any other
 * status, or a request error, delivers a message to handlerGetBCDetailFailed.
 */
package com.valtefen.zztx.ui.budget;

import com.valtefen.zztx.entity.BudgetChangeDetailBean;
import com.valtefen.zztx.entity.seaCustomer.NormalResult;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.model.impl.BaseModel;
import com.android.common.http.ResponseError;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BudgetChangeDetailNewPresener extends BaseModel<IBudgetChangeDetailNewView> {

    /**
     * Holds the most recent request; each call replaces it.
     */
    private VolleyRequest mRequest;

    public BudgetChangeDetailNewPresener(IBudgetChangeDetailNewView listener) {
        super(listener);
    }

    void getBudgetChangeDetailList(int budChgId) {
        Map<String, Object> params = new HashMap<>();
        params.put("budChgId", budChgId);
        mRequest = new VolleyRequest<NormalResult<List<BudgetChangeDetailBean>>>("/api/BudChg/GetBudChgDetails") {

            @Override
            public void onResponse(NormalResult<List<BudgetChangeDetailBean>> response) {
                // The data may still be null when the status is 0; the fragment treats null as an
                // empty result.
                if (response.getStatus() == 0) {
                    mListener.handlerGetBCDetailSuccess(response.getData());
                } else {
                    mListener.handlerGetBCDetailFailed(response.getMsg());
                }
            }

            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.handlerGetBCDetailFailed(error.getMessage());
            }
        };
        mRequest.executeGet(params);
    }
}
