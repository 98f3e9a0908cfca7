/*
 * Asks the backend for configuration flags with GET requests and reports each outcome to the
 * listener given to the constructor. getConfigValue sends the config code and turns the reply into
 * a yes/no: onSuccess only for status 0 with data true, and onFailed for any other status, for
 * false data or for a network error. getMaterialApplyConfig passes the server's flag on for status
 * 0 and false otherwise. Each call replaces its field, so onDestroy can cancel only the latest
 * request of each kind.
 */
package com.valtefen.zztx.commonRequest.GetConfigValue;

import com.valtefen.zztx.entity.seaCustomer.NormalResult;
import com.valtefen.zztx.http.VolleyRequest;
import com.android.common.http.ResponseError;

import java.util.HashMap;

public class GetConfigValueModel implements IGetConfigValueModel {

    private OnGetConfigValueListener mListener;
    /**
     * Holds only the most recent getConfigValue request; calling getConfigValue again overwrites
     * it, and the earlier request can no longer be cancelled from here.
     */
    private VolleyRequest mRequest;
    private VolleyRequest mMaterialApplyRequest;

    public GetConfigValueModel(OnGetConfigValueListener listener) {
        this.mListener = listener;
    }

    @Override
    public void getConfigValue(String configCode) {
        mRequest = new VolleyRequest<NormalResult<Boolean>>("/api/v2/User/GetConfigValue") {
            @Override
            public void onResponse(NormalResult<Boolean> response) {
                // Status 0 is the only status that reads the data flag; for example status 0 with
                // data true calls onSuccess, while status 0 with data false and status 1 both call
                // onFailed.
                if (response.getStatus() == 0) {
                    if (response.getData()) {
                        mListener.onSuccess();
                    } else {
                        mListener.onFailed();
                    }
                } else {
                    mListener.onFailed();
                }
            }

            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.onFailed();
            }
        };
        HashMap<String, Object> params = new HashMap<>();
        // The config code is the only parameter sent, under the key "configCode".
        params.put("configCode", configCode);
        mRequest.executeGet(params);
    }

    @Override
    public void getMaterialApplyConfig() {
        // Tracked apart from getConfigValue's request, so onDestroy cancels both.
        mMaterialApplyRequest = new VolleyRequest<NormalResult<Boolean>>("/api/MaterialApply/GetMaterialApplyConfig") {
            @Override
            public void onResponse(NormalResult<Boolean> response) {
                // Callers can't tell a server failure from a real false, because both arrive as
                // false.
                if (response.getStatus() == 0) {
                    mListener.onGetMaterialApplyConfig(response.getData());
                } else {
                    mListener.onGetMaterialApplyConfig(false);
                }
            }

            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.onGetMaterialApplyConfig(false);
            }
        };
        mMaterialApplyRequest.executeGet();
    }

    @Override
    public void onDestroy() {
        if (mRequest != null) {
            mRequest.cancel();
        }
        if (mMaterialApplyRequest != null) {
            mMaterialApplyRequest.cancel();
        }
    }
}
