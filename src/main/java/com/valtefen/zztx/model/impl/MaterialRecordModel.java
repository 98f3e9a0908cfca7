/*
 * Fetches a customer's material usage records from two server endpoints and passes the results, or
 * failure messages, to the listener given at construction. Both fetch methods store their request
 * in the one mRequest field, so it always refers to the most recently started request, and that is
 * the request onDestroy cancels before dropping the listener.
 */
package com.valtefen.zztx.model.impl;

import com.valtefen.zztx.entity.Material;
import com.valtefen.zztx.entity.MaterialNewRecorderResult;
import com.valtefen.zztx.entity.MaterialRecord;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.model.i.IMaterialRecordModel;
import com.valtefen.zztx.presenter.listener.OnMaterialRecordListener;
import com.android.common.http.ResponseError;

import java.util.ArrayList;
import java.util.HashMap;

public class MaterialRecordModel implements IMaterialRecordModel {

    private OnMaterialRecordListener listener;
    private VolleyRequest mRequest;

    public MaterialRecordModel(OnMaterialRecordListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroy() {
        if (mRequest != null) {
            mRequest.cancel();
        }
        mRequest = null;
        listener = null;
    }

    @Override
    public void getMaterialRecord(long customerId, long materialId, String budgetListId) {
        // The anonymous subclass passes the parsed list straight to onGetMaterialRecord. Errors
        // are reported as a fixed load-failed prefix followed by the error's message.
        mRequest = new VolleyRequest<ArrayList<MaterialRecord>>("/Api/MaterialApply/GetMaterialRecord") {

            @Override
            public void onErrorResponse(ResponseError error) {
                listener.onGetMaterialRecordFailed("数据加载失败，" + error.getMessage());
            }

            @Override
            public void onResponse(ArrayList<MaterialRecord> response) {
                listener.onGetMaterialRecord(response);
            }
        };
        HashMap<String, Object> params = new HashMap<>();
        params.put("customerId", customerId);
        params.put("materialId", materialId);
        // A null budgetListId is left out of the query entirely. getMMBillAndApplys differs here:
        // it sends an empty string in that case.
        if (budgetListId != null) {
            params.put("budgetListId", budgetListId);
        }
        mRequest.executeGet(params);
    }

    @Override
    public void getMMBillAndApplys(long customerId, Material material) {
        long materialId = material.getMaterialId();
        mRequest = new VolleyRequest<MaterialNewRecorderResult>("/Api/MaterialApply/GetMMBillAndApplys") {
            @Override
            public void onResponse(MaterialNewRecorderResult response) {
                // Only the wrapped data of the result reaches the listener, not the result object
                // itself, and it goes to a different callback than getMaterialRecord uses.
                listener.onGetMaterialNewRecord(response.getData());
            }

            @Override
            public void onErrorResponse(ResponseError e) {
                listener.onGetMaterialRecordFailed("数据加载失败，" + e.getMessage());
            }
        };
        HashMap<String, Object> params = new HashMap<>();
        params.put("customerId", customerId);
        params.put("materialId", materialId);
        String budgetListId = material.getBudgetListId();
        // budgetListId is always sent by this method; null becomes an empty string.
        params.put("budgetListId", budgetListId == null ? "" : budgetListId);
        mRequest.executeGet(params);
    }
}
