/*
 * Requests store data and forwards it, or an error message, to the listener. Both callbacks check
 * the listener for null because onDestroy clears it while the request may still complete, and
 * onDestroy also cancels the request.
 */
package com.valtefen.zztx.model.impl;

import com.valtefen.zztx.entity.Store;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.model.i.IChoiceStoryModel;
import com.valtefen.zztx.presenter.listener.OnChoiceStoryListener;
import com.android.common.http.ResponseError;

public class ChoiceStoryModel implements IChoiceStoryModel {
    private VolleyRequest mRequest;
    private OnChoiceStoryListener listener;
    public ChoiceStoryModel(OnChoiceStoryListener listener) {
        this.listener = listener;
    }

    @Override
    public void getStory() {
        // The response is parsed as a single Store object rather than a list.
        mRequest = new VolleyRequest<Store>("/Api/Store/GetStoresByOrgCode") {
            @Override
            public void onErrorResponse(ResponseError error) {
                if (listener != null) listener.onError("数据加载失败" + error.getMessage());
            }

            @Override
            public void onResponse(Store response) {
                if (listener != null) listener.onSuccess(response);
            }
        };
        mRequest.executeGet();
    }

    @Override
    public void onDestroy() {
        if (mRequest != null) mRequest.cancel();
        listener = null;
    }
}
