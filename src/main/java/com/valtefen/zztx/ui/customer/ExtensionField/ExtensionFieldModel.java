/*
 * Fetches extension-field info with a GET to a fixed endpoint and reports the outcome to the
 * listener passed to the constructor. A transport error passes on the error's message, and a
 * response without data counts as a failure.
 */
package com.valtefen.zztx.ui.customer.ExtensionField;

import com.valtefen.zztx.entity.seaCustomer.NormalResult;
import com.valtefen.zztx.http.VolleyRequest;
import com.android.common.http.ResponseError;

public class ExtensionFieldModel implements IExtensionFieldModel {
    private OnExtensionFieldListener mListener;

    public ExtensionFieldModel(OnExtensionFieldListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public void GetExtFieldInfo() {
        VolleyRequest request = new VolleyRequest<NormalResult<Object>>("api/CustomerInfoInput/GetExtFieldInfo") {
            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.onGetExtFieldInfoFailed(error.getMessage());
            }

            @Override
            public void onResponse(NormalResult<Object> response) {
                // A null response and null data both take the failure path with a fixed message,
                // so onGetExtFieldInfoSuccess never receives null.
                if (response == null || response.getData() == null) {
                    mListener.onGetExtFieldInfoFailed("空空如也");
                    return;
                }
                mListener.onGetExtFieldInfoSuccess(response.getData());
            }
        };
        request.executeGet();
    }

    /**
     * Nothing is released here, because the request exists only as a local in GetExtFieldInfo.
     */
    @Override
    public void onDestroy() {

    }
}
