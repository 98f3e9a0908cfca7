/*
 * Loads the users a workflow form can be dispatched to and submits a dispatch for one intent
 * customer, reporting both outcomes to the listener given at construction. The list query keeps
 * its parameters in a shared map, so loadDispatchUser stores them and refresh re-sends whatever is
 * stored. Submit and list requests live in separate fields, so a submit never cancels a list load,
 * and onDestroy cancels both.
 */
package com.valtefen.zztx.model.impl;

import android.util.Log;

import com.valtefen.zztx.entity.UserPinYinList;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.model.i.IDispatchUserModel;
import com.valtefen.zztx.presenter.listener.OnSelectDispatchUserListener;
import com.android.common.http.ResponseError;

import java.util.ArrayList;
import java.util.HashMap;

public class DispatchUserModel implements IDispatchUserModel {
    private static final String TAG = "DispatchUserModel";
    private VolleyRequest mRequest;
    private VolleyRequest mSubmitRequest;
    /**
     * Holds the workflow id and user name from the last loadDispatchUser call; refresh reads it,
     * so calling refresh first sends an empty map.
     */
    private HashMap<String, Object> mHttpParams;
    private OnSelectDispatchUserListener mListener;

    public DispatchUserModel(OnSelectDispatchUserListener listener) {
        mListener = listener;
        mHttpParams = new HashMap<>(2);
    }

    @Override
    public void submit(int workflowId, int intentCustomerId, String postCode, int userId) {
        // post code may come as "key=value"; keep the value part
        String[] value = postCode.split("=");
        String code = "";
        if (value != null && value.length > 1) {
            code = value[1];
        } else if (value != null && value.length == 1) {
            code = value[0];
        }

        HashMap<String, Object> params = new HashMap<>(3);
        params.put("IntentCustomerId", intentCustomerId);
        params.put("PostCode", code);
        params.put("UserId", userId);
        params.put("workflowFormId", workflowId);
        // Parameters go to the constructor here, so executePost is given null rather than a body
        // map.
        mSubmitRequest = new VolleyRequest<Integer>("/Api/WorkOrder/SaveDisForm", params) {
            @Override
            public void onErrorResponse(ResponseError error) {
                // Every error, whatever its cause, is reported with this one fixed message; the
                // underlying Volley error only goes to the log.
                mListener.onSubmit(false, "派工失败,超过最大工程数！");
                Log.w(TAG, "", error.getVolleyError());
            }

            @Override
            public void onResponse(Integer response) {
                // Only a reply of exactly 1 counts as success; any other integer is reported as a
                // failure.
                if (response == 1) {
                    mListener.onSubmit(true, "操作成功");
                } else {
                    mListener.onSubmit(false, "操作失败");
                }
            }
        };
        mSubmitRequest.executePost(null);
    }

    @Override
    public void loadDispatchUser(int workflowId, String userName) {
        mHttpParams.put("workflowFormId", workflowId);
        mHttpParams.put("username", userName);
        refresh();
    }

    @Override
    public void refresh() {
        // Cancels the previous list request before replacing it, so a slow older reply does not
        // follow a newer one to the listener.
        if (mRequest != null) {
            mRequest.cancel();
        }
        mRequest = new VolleyRequest<ArrayList<UserPinYinList>>("/Api/WorkOrder/GetWorkFlowUserList") {
            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.onLoadFailed("数据加载失败," + error.getMessage());
                Log.w(TAG, "", error.getVolleyError());
            }

            @Override
            public void onResponse(ArrayList<UserPinYinList> response) {
                mListener.onLoadDispatchUser(response);
            }
        };
        mRequest.executeGet(mHttpParams);
    }

    @Override
    public void onDestroy() {
        if (mSubmitRequest != null) {
            mSubmitRequest.cancel();
        }
        if (mRequest != null) {
            mRequest.cancel();
        }
        mRequest = null;
        mSubmitRequest = null;
    }
}
