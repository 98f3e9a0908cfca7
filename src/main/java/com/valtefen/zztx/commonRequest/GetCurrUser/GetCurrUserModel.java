/*
 * Fetches the current user with a GET request and hands the result to the listener. Status 0
 * delivers the response data. Any other status reports failure with an empty message. A network
 * error reports failure with the error's message. onDestroy cancels the latest request, which is
 * stored in the one field.
 */
package com.valtefen.zztx.commonRequest.GetCurrUser;

import com.valtefen.zztx.entity.CurrUserBean;
import com.valtefen.zztx.entity.seaCustomer.NormalResult;
import com.valtefen.zztx.http.VolleyRequest;
import com.android.common.http.ResponseError;

public class GetCurrUserModel implements IGetCurrUserModel {

    private OnGetCurrUserListener mListener;
    private VolleyRequest mRequset;

    public GetCurrUserModel(OnGetCurrUserListener listener) {
        mListener = listener;
    }

    @Override
    public void getCurrUser() {
        mRequset = new VolleyRequest<NormalResult<CurrUserBean>>("/api/User/GetCurrUser") {
            @Override
            public void onResponse(NormalResult<CurrUserBean> response) {
                if (response.getStatus() == 0) {
                    mListener.onGetCurrUserSuccess(response.getData());
                } else {
                    // The failure text is always empty here, unlike the error path below, so a
                    // view can't show a reason for a server-side failure.
                    mListener.onGetCurrUserFailed("");
                }
            }

            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.onGetCurrUserFailed(error.getMessage());
            }
        };
        mRequset.executeGet();
    }

    @Override
    public void onDestroy() {
        if (mRequset != null) {
            mRequset.cancel();
        }
    }
}
