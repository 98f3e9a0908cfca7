/*
 * Fetches the fine type list with one GET and forwards either the list or the error message to the
 * FineTypeContract listener.
 */
package com.valtefen.zztx.model.impl;

import com.valtefen.zztx.entity.fine.FineType;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.model.i.IFineTypeModel;
import com.valtefen.zztx.presenter.fine.FineTypeContract;
import com.android.common.http.ResponseError;

import java.util.ArrayList;

public class FineTypeModel extends BaseModel<FineTypeContract.OnListener> implements IFineTypeModel {
    public FineTypeModel(FineTypeContract.OnListener listener) {
        super(listener);
    }

    /**
     * Each call sends a fresh request with no parameters, then passes it to addRequest under the
     * key load.
     */
    @Override
    public void load() {
        VolleyRequest<ArrayList<FineType>> request = new VolleyRequest<ArrayList<FineType>>("/api/ConstructionRecord/GetPenaltyClass") {
            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.onError(error.getMessage());
            }

            @Override
            public void onResponse(ArrayList<FineType> response) {
                mListener.onFineTypeList(response);
            }
        };
        request.executeGet();
        addRequest("load",request);
    }
}
