/*
 * Fetches the list of sea customer classes with one GET and hands the parsed SeaCustomerRootBean,
 * or a message carrying the server error text, to the listener held by BaseModel.
 */
package com.valtefen.zztx.model.impl;

import com.valtefen.zztx.entity.seaCustomer.SeaCustomerRootBean;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.model.i.ISeaCustomerClassListModel;
import com.valtefen.zztx.presenter.listener.OnSeaCustomerClassListListener;
import com.android.common.http.ResponseError;

public class SeaCustomerClassListModel extends BaseModel<OnSeaCustomerClassListListener> implements ISeaCustomerClassListModel {
    public SeaCustomerClassListModel(OnSeaCustomerClassListListener listener) {
        super(listener);
    }

    @Override
    public void loadSeaCustomerClassList() {
        VolleyRequest request = new VolleyRequest<SeaCustomerRootBean>("/api/SeaCustomer/GetSeaCustomerClass") {
            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.onGetFailed("数据加载失败:" + error.getMessage());
            }

            @Override
            public void onResponse(SeaCustomerRootBean response) {
                mListener.onGetSuccess(response);
            }
        };
        // The request is registered with BaseModel under this tag before it starts.
        addRequest("loadSeaCustomerClassList", request);
        // Passing null sends the GET with no query parameters.
        request.executeGet(null);
    }
}
