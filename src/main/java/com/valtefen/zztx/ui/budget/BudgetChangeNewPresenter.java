/*
 * Fetches the budget changes of one customer and reports them to the view passed to the
 * constructor. getBudgetChanges sends a GET to the change-list endpoint with intentCustomerId as
 * its only parameter. Status 0 hands the data to handlerGetBudgetChangeSuccess. Any other status,
 * or a request error, hands a message to handlerGetBudgetChangeFailed.
 */
package com.valtefen.zztx.ui.budget;

import com.valtefen.zztx.entity.BudgetChangeNewBean;
import com.valtefen.zztx.entity.seaCustomer.NormalResult;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.model.impl.BaseModel;
import com.android.common.http.ResponseError;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BudgetChangeNewPresenter extends BaseModel<IBudgetChangeNewView> {

    /**
     * Holds the most recent request; each call replaces it.
     */
    private VolleyRequest mRequest;

    public BudgetChangeNewPresenter(IBudgetChangeNewView listener) {
        super(listener);
    }

    void getBudgetChanges(long intentCustomerId) {
        Map<String,Object> params = new HashMap<>();
        params.put("intentCustomerId",intentCustomerId);
        mRequest = new VolleyRequest< NormalResult<List<BudgetChangeNewBean>>>("/api/BudChg/GetBudChgs") {
            @Override
            public void onResponse(NormalResult<List<BudgetChangeNewBean>> response) {
                if (response.getStatus() == 0){
                    mListener.handlerGetBudgetChangeSuccess(response.getData());
                }else {
                    mListener.handlerGetBudgetChangeFailed(response.getMsg());
                }
            }

            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.handlerGetBudgetChangeFailed(error.getMessage());
            }
        };
        mRequest.executeGet(params);
    }

    /**
     * Overrides the base onDestroy with an empty body, so nothing is released here.
     */
    @Override
    public void onDestroy() {

    }
}
