/*
 * Serves the customer-to-intention screen by issuing one GET request per step: loading the
 * marketing role, the manager post name, the managers for a role or store, the store list and the
 * draft customer's basic data, and finally submitting the intention. Each result goes to a
 * matching callback on the listener passed to the constructor. Load failures share onLoadFailed,
 * except for the post name and store calls, which have their own callbacks. Every call overwrites
 * mRequest, so onDestroy cancels only the latest request.
 */
package com.valtefen.zztx.model.impl;

import android.text.TextUtils;

import com.valtefen.zztx.entity.CustomerBasicInfo;
import com.valtefen.zztx.entity.ResponseResult;
import com.valtefen.zztx.entity.RoleResult;
import com.valtefen.zztx.entity.RoleUser;
import com.valtefen.zztx.entity.Store;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.model.i.ICustomerTurnIntentionModel;
import com.valtefen.zztx.presenter.listener.OnCustomerTurnIntentionListener;
import com.android.common.http.ResponseError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 客户转意向页面
 * 1.加载营销部门roleName
 * 2.营销经理---获取--营销经理postName
 * 3.加载营销经理（营销主管）
 * 4.意向提交
 * 5.提交转意向信息
 */

public class CustomerTurnIntentionModel implements ICustomerTurnIntentionModel {

    private VolleyRequest mRequest;
    private OnCustomerTurnIntentionListener mListener;

    public CustomerTurnIntentionModel(OnCustomerTurnIntentionListener listener) {
        mListener = listener;
    }

    /**
     * 加载部门
     */
    public void loadMarketingSector() {
        // Looks up the role name for the fixed post code MarketingManager and passes the
        // RoleResult on unchanged.
        mRequest = new VolleyRequest<RoleResult>("/Api/Form/GetRoleNameByPostCode") {
            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.onLoadFailed("数据加载失败，" + error.getMessage());
            }

            @Override
            public void onResponse(RoleResult role) {

                mListener.onLoadMarketingSector(role);
            }
        };
        Map<String, Object> map = new HashMap<>(1);
        map.put("postCode", "MarketingManager");
        mRequest.executeGet(map);
    }

    /**
     * 加载营销经理（营销主管）
     *
     * @param roleId
     */
    @Override
    public void loadSalesManager(int roleId) {
        // Shares onLoadSalesManager with the store-code overload, so the listener receives both
        // kinds of manager list through the same callback.
        mRequest = new VolleyRequest<ArrayList<RoleUser>>("/Api/Form/GetUserByRoleId") {
            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.onLoadFailed("数据加载失败，" + error.getMessage());
            }

            @Override
            public void onResponse(ArrayList<RoleUser> users) {
                mListener.onLoadSalesManager(users);
            }
        };
        Map<String, Object> map = new HashMap<>(1);
        map.put("roleId", roleId);
        mRequest.executeGet(map);
    }

    /**
     * 意向提交
     *
     * @param draftCustomerId        草稿客户Id
     * @param userId                 评估人
     * @param marketingManagerPostId 营销经理岗id
     */
    @Override
    public void submit(long draftCustomerId, int userId, long marketingManagerPostId) {
        mRequest = new VolleyRequest<ResponseResult>("/Api/Form/ToIntentCustomer") {
            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.onSubmit(false, "操作失败，" + error.getMessage());
            }

            @Override
            public void onResponse(ResponseResult result) {
                // A response can arrive normally yet carry an error text. A non-empty error is
                // reported as failure with the server's own message, and only an empty or null
                // error counts as success.
                if (!TextUtils.isEmpty(result.getError())) {
                    mListener.onSubmit(false, result.getError());
                }else {
                    mListener.onSubmit(true,"操作成功!");
                }

            }
        };
        Map<String, Object> map = new HashMap<>(3);
        map.put("draftCustomerId", draftCustomerId);
        map.put("userId", userId);
        map.put("marketingManagerPostId", marketingManagerPostId);
        mRequest.executeGet(map);
    }


    /**
     * 加载营销主管
     *
     * @param storeOrgCode
     */
    public void loadSalesManager(String storeOrgCode) {
        // Uses the same callbacks as loadSalesManager(int), but selects managers by store
        // organisation code instead of role id.
        mRequest = new VolleyRequest<ArrayList<RoleUser>>("/Api/Form/GetMarketingManagers") {
            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.onLoadFailed("数据加载失败，" + error.getMessage());
            }

            @Override
            public void onResponse(ArrayList<RoleUser> users) {
                mListener.onLoadSalesManager(users);
            }
        };
        Map<String, Object> map = new HashMap<>(1);
        map.put("storeOrgCode", storeOrgCode);
        mRequest.executeGet(map);
    }

    /**
     * 加载客户基础信息
     *
     * @param draftCustomerId
     */
    @Override
    public void loadDraftBasicInfo(long draftCustomerId) {
        mRequest = new VolleyRequest<CustomerBasicInfo>("/Api/WebIntentCustomer/GetDraftBasicInfo") {
            @Override
            public void onErrorResponse(ResponseError error) {
                // Reported through the shared onLoadFailed, told apart from the other loads only
                // by its message prefix.
                mListener.onLoadFailed("基础信息加载失败，" + error.getMessage());
            }

            @Override
            public void onResponse(CustomerBasicInfo response) {
                mListener.onLoadCustomerBasicInfo(response);
            }
        };
        Map<String, Object> map = new HashMap<>(1);
        map.put("draftCustomerId", draftCustomerId);
        mRequest.executeGet(map);
    }

    /**
     * 获取营销经理岗位名称
     */
    public void loadMarketingManagePostName() {
        mRequest = new VolleyRequest<String>("/Api/Form/GetMarketingManagePostName") {
            @Override
            public void onErrorResponse(ResponseError error) {
                // The error detail is dropped and the callback gets false with a fixed message. On
                // success it gets true, with the post name string itself in the same parameter.
                mListener.onLoadMarketingManagePostName(false, "数据加载失败！");

            }

            @Override
            public void onResponse(String response) {
                mListener.onLoadMarketingManagePostName(true, response);

            }
        };
        mRequest.executeGet();

    }

    @Override
    public void getStory() {
        // Fetches stores with no query parameters and hands the single Store result to
        // onStorySuccess, or a prefixed message to onStoryFailed.
        mRequest = new VolleyRequest<Store>("/Api/Store/GetStoresByOrgCode") {
            @Override
            public void onErrorResponse(ResponseError error) {
                if (mListener != null){
                    mListener.onStoryFailed("数据加载失败" + error.getMessage());
                }
            }

            @Override
            public void onResponse(Store response) {
                if (mListener != null){
                    mListener.onStorySuccess(response);
                }
            }
        };
        mRequest.executeGet();
    }

    @Override
    public void onDestroy() {
        if (mRequest != null) mRequest.cancel();
        mRequest = null;
    }
}
