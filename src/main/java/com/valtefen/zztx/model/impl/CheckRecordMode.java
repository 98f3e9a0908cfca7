/*
 * Fetches acceptance records for a customer and questionnaire type, and sends a customer
 * confirmation, reporting each outcome to the listener given at construction. Both calls build a
 * two-entry parameter map, start a GET request and store it in mRequest so onDestroy can cancel
 * it. The field holds one request, so a later call replaces the earlier reference and only the
 * newest request is cancelled.
 */
package com.valtefen.zztx.model.impl;

import com.valtefen.zztx.entity.CheckRecord;
import com.valtefen.zztx.entity.seaCustomer.EmptyDataResult;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.model.i.ICheckRecordModel;
import com.valtefen.zztx.presenter.listener.OnCheckRecordListener;
import com.android.common.http.ResponseError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Model of check record
 */
public class CheckRecordMode implements ICheckRecordModel {

    private static final String URL_GET_CHECK_RECORD = "/Api/Acceptance/GetAcceptRecordList";
    private OnCheckRecordListener mListener;
    /**
     * Holds only the most recently started request of either kind.
     */
    private VolleyRequest mRequest;

    public CheckRecordMode(OnCheckRecordListener listener) {
        mListener = listener;
    }

    @Override
    public void onDestroy() {
        if (mRequest != null)
            mRequest.cancel();
    }

    @Override
    public void loadCheckRecord(long cusId, long quesNaireTypeId) {

        Map<String, Object> map = new HashMap<>(2);
        map.put("intentCustomerId", cusId);
        map.put("quesNaireTypeId", quesNaireTypeId);
        mRequest = new VolleyRequest<ArrayList<CheckRecord>>(CheckRecordMode.URL_GET_CHECK_RECORD, map) {

            @Override
            public void onErrorResponse(ResponseError error) {
                // Network failures reach the listener as a fixed retry message rather than the
                // error's own text; the stack trace goes to the log.
                mListener.onGetCheckRecordFailed("获取验收记录失败,请重试!");
                error.printStackTrace();
            }

            @Override
            public void onResponse(ArrayList<CheckRecord> response) {
                mListener.onGetCheckRecordSuccess(response);
            }
        };
        mRequest.executeGet();
    }

    @Override
    public void setCustomerConfirm(long btypeId, long quesTypeId) {

        Map<String, Object> map = new HashMap<>(2);
        map.put("intentCustomerId", btypeId);
        map.put("quesNaireTypeId", quesTypeId);
        // The same two keys as loadCheckRecord, filled here from btypeId and quesTypeId.
        mRequest = new VolleyRequest<EmptyDataResult>("/api/Acceptance/SetCustomerConfirm", map) {

            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.onSetCustomerConfirmFailed(error.getMessage());
            }

            @Override
            public void onResponse(EmptyDataResult response) {
                // A status of 0 counts as success and sends a placeholder object; any other status
                // forwards the server's message as a failure, so a completed HTTP response can
                // still end in onSetCustomerConfirmFailed.
                if (response.getStatus() == 0) {
                    mListener.onSetCustomerConfirmSuccess(new Object());
                } else {
                    mListener.onSetCustomerConfirmFailed(response.getMsg());
                }
            }
        };
        mRequest.executeGet();
    }
}
