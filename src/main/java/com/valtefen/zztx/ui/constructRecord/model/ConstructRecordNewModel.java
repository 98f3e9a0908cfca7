/*
 * Handles the new-record screen's server calls and answers each through the listener. They fetch
 * customer details for a date and the description and stop-reason choice lists, and they save the
 * record. Every call builds a fresh request in mRequest, so only the most recent one is reachable
 * for onDestroy to cancel. The calls are independent and need no particular order.
 */
package com.valtefen.zztx.ui.constructRecord.model;

import com.valtefen.zztx.entity.constructRecord.ConstructRecord;
import com.valtefen.zztx.entity.constructRecord.RelevanceInfo;
import com.valtefen.zztx.entity.seaCustomer.NormalResult;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.ui.constructRecord.listener.OnConstructRecordNewListener;
import com.android.common.http.ResponseError;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ConstructRecordNewModel implements IConstructRecordNewModel {

    private VolleyRequest mRequest;
    private OnConstructRecordNewListener mListener;

    public ConstructRecordNewModel(OnConstructRecordNewListener mListener) {
        this.mListener = mListener;
    }


    @Override
    public void onDestroy() {
        if (mRequest != null) {
            mRequest.cancel();
        }
    }

    @Override
    public void getCustomerInfo(int intentCustomerId, Date stopDate) {
        // A status of 0 means success; any other status sends the response message to the failure
        // callback.
        mRequest = new VolleyRequest<NormalResult<RelevanceInfo>>("/Api/ConstructRecord/GetCustomerConstruct") {

            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.onGetCustomerInfoFailed(error.getMessage());
            }

            @Override
            public void onResponse(NormalResult<RelevanceInfo> response) {
                if (response.getStatus() == 0) {
                    mListener.onGetCustomerInfoSuccess(response.getData());
                } else {
                    mListener.onGetCustomerInfoFailed(response.getMsg());
                }
            }
        };
        // The date goes out as a four-digit year, month and day joined by dashes, in the default
        // time zone, with the time dropped. stopDate must not be null, or format throws.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        HashMap<String, Object> params = new HashMap<>();
        params.put("intentCustomerId", intentCustomerId);
        params.put("date", format.format(stopDate));
        mRequest.executeGet(params);
    }

    @Override
    public void getConstructDistcript() {
        mRequest = new VolleyRequest<ArrayList<String>>("/api/ConstructRecord/GetConstructDiscript") {

            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.onGetConostructDiscriptFailed(error.getMessage());
            }

            @Override
            public void onResponse(ArrayList<String> response) {
                // The list is passed on as parsed, with no status wrapper to check.
                mListener.onGetConstructDiscriptSuccess(response);
            }
        };
        mRequest.executeGet();
    }

    @Override
    public void saveConstructRecord(ConstructRecord constructRecord) {
        mRequest = new VolleyRequest<NormalResult<Boolean>>("/api/ConstructRecord/SaveConstruct") {
            @Override
            public void onResponse(NormalResult<Boolean> response) {
                // A null body counts as success, and so does any status other than -1. Only an
                // explicit -1 reports failure.
                if (response == null) {
                    mListener.onSaveConstructRecordSuccess(null);
                    return;
                }
                if (response.getStatus() == -1) {
                    mListener.onSaveConstructRecordFailed(response.getMsg());
                } else {
                    // The boolean payload is never read; success always passes null.
                    mListener.onSaveConstructRecordSuccess(null);
                }
            }

            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.onSaveConstructRecordFailed(error.getMessage());
            }
        };
        // The whole record object is sent as the POST body.
        mRequest.executePost(constructRecord);
    }

    @Override
    public void getStopReason() {
        mRequest = new VolleyRequest<List<String>>("/api/ConstructRecord/GetStopReason") {
            @Override
            public void onResponse(List<String> response) {
                // Passed on as parsed, like the description list.
                mListener.onGetStopReasonSuccess(response);
            }

            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.onGetStopReasonFailed(error.getMessage());
            }
        };
        mRequest.executeGet();
    }
}
