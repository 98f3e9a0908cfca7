/*
 * Loads a customer's budget list or budget change history by GET, sending the id as
 * intentCustomerId and reporting to an OnBudgetListener. Both loads share requestBudget, so
 * starting either one cancels whichever request is still pending. onDestroy cancels that request
 * and drops the listener.
 */
package com.valtefen.zztx.model.impl;

import android.util.Log;

import com.valtefen.zztx.entity.BudgetChangeResult;
import com.valtefen.zztx.entity.BudgetResult;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.model.i.IBudgetModel;
import com.valtefen.zztx.presenter.listener.OnBudgetListener;
import com.android.common.http.ResponseError;

import java.util.HashMap;

public class BudgetModel implements IBudgetModel {
    private VolleyRequest requestBudget;
    private OnBudgetListener mBudgetListener;
    private static final String TAG = "BudgetModel";
    public BudgetModel(OnBudgetListener listener) {
        this.mBudgetListener = listener;
    }

    @Override
    public void loadBudgetList(int customerId) {
        if (this.requestBudget != null) this.requestBudget.cancel();
        // The parameter map is built after the request and passed to executeGet, not to the
        // constructor.
        this.requestBudget = new VolleyRequest<BudgetResult>("/api/Budget/GetCustomerBudget") {
            @Override
            public void onResponse(BudgetResult result) {
                mBudgetListener.onLoadBudgetList(result);
            }

            @Override
            public void onErrorResponse(ResponseError error) {
                // The error message is appended to a fixed prefix, and the underlying Volley error
                // is logged with its stack trace.
                mBudgetListener.onLoadBudgetListFailed("数据加载失败," + error.getMessage());
                Log.w(TAG, "", error.getVolleyError());
            }
        };
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("intentCustomerId", customerId);
        this.requestBudget.executeGet(params);
    }

    @Override
    public void loadBudgetChangeData(int customerId) {
        if (this.requestBudget != null) this.requestBudget.cancel();
        // The change history uses its own endpoint but the same parameter and the same request
        // slot, so it cancels a pending budget-list load.
        this.requestBudget = new VolleyRequest<BudgetChangeResult>("/Api/Budget/GetBudgetChangeRecordByCustomrtId") {
            @Override
            public void onResponse(BudgetChangeResult result) {
                mBudgetListener.onLoadBudgetChangeData(result);
            }

            @Override
            public void onErrorResponse(ResponseError error) {
                mBudgetListener.onLoadBudgetChangeDataFailed("数据加载失败," + error.getMessage());
                Log.w(TAG, "", error.getVolleyError());
            }
        };
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("intentCustomerId", customerId);
        this.requestBudget.executeGet(params);
    }

    @Override
    public void onDestroy() {
        if (this.requestBudget != null) this.requestBudget.cancel();

        this.requestBudget = null;
        this.mBudgetListener = null;

    }
}
