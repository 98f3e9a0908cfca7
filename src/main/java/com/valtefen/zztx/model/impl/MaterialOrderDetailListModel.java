/*
 * Backs a check-bill detail screen: it loads the detail lines of a master bill, sets the work
 * status of one line, resets a bill, and confirms several lines in one POST. Each call has its own
 * success and failure callbacks on the listener. Only the reset reply comes wrapped in
 * NormalResult with a status code. mRequests grows by one entry per call until onDestroy empties
 * it.
 */
package com.valtefen.zztx.model.impl;

import android.util.Log;

import com.valtefen.zztx.entity.MaterialOrderDetail;
import com.valtefen.zztx.entity.seaCustomer.NormalResult;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.model.i.IMaterialOrderDetailListModel;
import com.valtefen.zztx.presenter.listener.OnMaterialOrderDetailListListener;
import com.android.common.http.ResponseError;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads check bill detail lines and sets their work status. All calls share one mRequest, and
 * every started request is also kept in mRequests so that onDestroy cancels all of them.
 */
public class MaterialOrderDetailListModel implements IMaterialOrderDetailListModel {
    private OnMaterialOrderDetailListListener mListener;
    private VolleyRequest mRequest;
    private final List<VolleyRequest> mRequests = new ArrayList<>();
    private static final String TAG = "OrderDetailListModel";

    public MaterialOrderDetailListModel(OnMaterialOrderDetailListListener listener) {
        this.mListener = listener;
    }

    @Override
    public void loadDetailList(int masterId) {
        mRequest = new VolleyRequest<ArrayList<MaterialOrderDetail>>("/Api/CheckBill/GetBillDetailByMasterId") {
            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.onLoadDetailListFailed("数据加载失败," + error.getMessage());
                // Besides telling the listener, the underlying Volley error is logged as a
                // warning.
                Log.w(TAG, "数据加载失败", error.getVolleyError());
            }

            @Override
            public void onResponse(ArrayList<MaterialOrderDetail> response) {
                mListener.onLoadDetailList(response);
            }
        };
        Map<String, Object> params = new HashMap<>(1);
        params.put("masterId", masterId);
        mRequests.add(mRequest);
        mRequest.executeGet(params);
    }

    @Override
    public void submitState(int billDetailId, int status, String remark, double checkNum) {
        mRequest = new VolleyRequest<ArrayList<MaterialOrderDetail>>("/Api/CheckBill/SetWorkStatus") {
            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.onConfirmFailed("数据加载失败," + error.getMessage());
                Log.w(TAG, "数据加载失败", error.getVolleyError());
            }

            @Override
            public void onResponse(ArrayList<MaterialOrderDetail> response) {
                mListener.onConfirmSuccess(response);
            }
        };
        Map<String, Object> params = new HashMap<>(3);
        params.put("billDetailId", billDetailId);
        params.put("status", status);
        params.put("remark", remark);
        params.put("checkNum", checkNum);
        mRequests.add(mRequest);
        mRequest.executeGet(params);
    }

    @Override
    public void resetAll(int masterId) {
        // The reply is a NormalResult. Status 0 passes its data list to onResetAllSuccess, and any
        // other status passes the server's msg to onResetAllFailed.
        mRequest = new VolleyRequest<NormalResult<ArrayList<MaterialOrderDetail>>>("/Api/CheckBill/ConfirmReset") {
            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.onResetAllFailed(error.getMessage());
            }

            @Override
            public void onResponse(NormalResult<ArrayList<MaterialOrderDetail>> response) {
                if (response.getStatus() == 0){
                    mListener.onResetAllSuccess(response.getData());
                }else {
                    mListener.onResetAllFailed(response.getMsg());
                }
            }
        };
        Map<String, Object> params = new HashMap<>(1);
        // The master id is sent under the key billDetailId.
        params.put("billDetailId", masterId);
        mRequests.add(mRequest);
        mRequest.executeGet(params);
    }

    @Override
    public void oneKeyConfirm(ArrayList<Integer> ids) {
        mRequest = new VolleyRequest<ArrayList<MaterialOrderDetail>>("/api/CheckBill/BatchSetWorkStatus") {
            @Override
            public void onErrorResponse(ResponseError error) {
                String msg = error.getMessage();
                mListener.onOneKeyConfirmFailed(msg);
            }

            @Override
            public void onResponse(ArrayList<MaterialOrderDetail> response) {
                mListener.onOneKeyConfirmSuccess(response);
            }
        };
        // Gson turns the id list into a JSON array, for example [3,7,9], which becomes the POST
        // body.
        String json = new Gson().toJson(ids);
        mRequests.add(mRequest);
        mRequest.executePost(json);
    }

    @Override
    public void onDestroy() {
        if (mRequest != null) {
            mRequest.cancel();
        }
        for (VolleyRequest request : mRequests) {
            request.cancel();
        }
        mRequests.clear();
        mRequest = null;
        mListener = null;
    }
}
