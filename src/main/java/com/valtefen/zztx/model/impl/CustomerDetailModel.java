/*
 * Loads the parts of a customer detail page and saves edited GPS info, reporting each outcome to
 * the listener. The parts are basic info for an intent or draft customer plus contract, receipt,
 * payment and material data. The four detail sections load in two steps: a permission request runs
 * first, and only if the matching flag is set does its response start the section's own request.
 * Failures reach the listener as network errors, an error object in the payment-bill body, a
 * status of -1 in receipt results, or a non-zero status in GPS edits. A single request field holds
 * whichever request started last, and that is the one onDestroy cancels.
 */
package com.valtefen.zztx.model.impl;

import com.valtefen.zztx.entity.ConstructionInfo;
import com.valtefen.zztx.entity.CustomerBasicInfo;
import com.valtefen.zztx.entity.CustomerDetailError;
import com.valtefen.zztx.entity.CustomerDetailPermission;
import com.valtefen.zztx.entity.GpsEditBean;
import com.valtefen.zztx.entity.MaterialInfo;
import com.valtefen.zztx.entity.PaymentBillInfo;
import com.valtefen.zztx.entity.ReceiptData;
import com.valtefen.zztx.entity.seaCustomer.NormalResult;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.model.i.ICustomerDetailModel;
import com.valtefen.zztx.presenter.listener.OnCustomerDetailListener;
import com.android.common.http.ResponseError;
import com.android.common.util.JsonUtil;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CustomerDetailModel implements ICustomerDetailModel {
    private VolleyRequest mRequest;
    private OnCustomerDetailListener mListener;
    /**
     * These tell getPaymentPermission which section to load after the permission check, and they
     * are used only by the switch there.
     */
    private static final int PERMISSION_TYPE_RECEIPT = 0;
    private static final int PERMISSION_TYPE_PAYMENT = 1;
    private static final int PERMISSION_TYPE_CONTRACTION = 2;
    private static final int PERMISSION_TYPE_MATERIAL = 3;

    public CustomerDetailModel(OnCustomerDetailListener
                                       listener) {
        mListener = listener;
    }

    @Override
    public void loadCustomerBasicInfo(int intentCustomerId) {
        mRequest = new VolleyRequest<CustomerBasicInfo>("/Api/WebIntentCustomer/GetIntentCustomerBasicInfo") {

            @Override
            public void onResponse(CustomerBasicInfo info) {
                mListener.onLoadCustomerBasicInfo(info);
            }

            @Override
            public void onErrorResponse(ResponseError responseError) {
                mListener.onLoadFailed("基础信息加载失败，" + responseError.getMessage());
            }
        };
        Map<String, Object> map = new HashMap<String, Object>(1);
        map.put("intentCustomerId", intentCustomerId);
        mRequest.executeGet(map);
    }

    /**
     * This overload reads from the chat-log endpoint and sends both ids, but it reports success
     * through the same callback as the single-id version.
     */
    @Override
    public void loadCustomerBasicInfo(int intentCustomerId, int draftCustomerId) {
        mRequest = new VolleyRequest<CustomerBasicInfo>("/Api/ChatLog/GetIntentCustomer") {

            @Override
            public void onResponse(CustomerBasicInfo info) {
                mListener.onLoadCustomerBasicInfo(info);
            }

            @Override
            public void onErrorResponse(ResponseError responseError) {
                mListener.onLoadFailed("基础信息加载失败，" + responseError.getMessage());
            }
        };
        Map<String, Object> map = new HashMap<String, Object>(2);
        map.put("intentCustomerId", intentCustomerId);
        map.put("draftCustomerId", draftCustomerId);
        mRequest.executeGet(map);
    }

    /**
     * Each of the four section loaders only starts the permission check, and the section data
     * arrives later through the listener if the check passes.
     */
    @Override
    public void loadCustomerConstructionInfo(int intentCustomerId) {
        getPaymentPermission(PERMISSION_TYPE_CONTRACTION, intentCustomerId);
    }

    @Override
    public void loadCustomerReceiptBillInfo(int intentCustomerId) {
        getPaymentPermission(PERMISSION_TYPE_RECEIPT, intentCustomerId);
    }

    @Override
    public void loadCustomerPaymentBillInfo(int intentCustomerId) {
        getPaymentPermission(PERMISSION_TYPE_PAYMENT, intentCustomerId);
    }

    @Override
    public void loadCustomerMaterialInfo(int intentCustomerId) {
        getPaymentPermission(PERMISSION_TYPE_MATERIAL, intentCustomerId);
    }

    /**
     * Serves all four sections: the permission request sends no parameters, and the customer id
     * and section type are captured so the response handler can start the matching fetch.
     */
    private void getPaymentPermission(final int permissionType, final int intentCustomerId) {
        mRequest = new VolleyRequest<CustomerDetailPermission>("/Api/WebIntentCustomer/GetPermission") {

            @Override
            public void onErrorResponse(ResponseError responseError) {
                mListener.onLoadFailed("数据加载失败，" + responseError.getMessage());
            }

            @Override
            public void onResponse(CustomerDetailPermission permission) {
                // Example: type PAYMENT with isPaymentPermission false breaks out of the switch
                // and reaches the no-permission message. A granted flag starts the follow-up
                // request and returns, so that message is skipped. A type that matches no case
                // also ends at the message.
                switch (permissionType) {
                    case PERMISSION_TYPE_RECEIPT:
                        if (permission.isReceiptPermission()) {
                            // Starting the follow-up reassigns mRequest, so from here on onDestroy
                            // cancels the section request rather than the finished permission
                            // request.
                            getReceiptBillInfo(intentCustomerId);
                            return;
                        }
                        break;
                    case PERMISSION_TYPE_PAYMENT:
                        if (permission.isPaymentPermission()) {
                            getPaymentBillInfo(intentCustomerId);
                            return;
                        }
                        break;
                    case PERMISSION_TYPE_CONTRACTION:
                        if (permission.isContractPermission()) {
                            getConstructionInfo(intentCustomerId);
                            return;
                        }
                        break;
                    case PERMISSION_TYPE_MATERIAL:
                        if (permission.isMaterialPermission()) {
                            getMaterialInfo(intentCustomerId);
                            return;
                        }
                        break;
                }
                mListener.onLoadFailed("对不起，你没有查看该数据的权限");
            }
        };
        mRequest.executeGet();
    }

    private void getPaymentBillInfo(int intentCustomerId) {
        mRequest = new VolleyRequest<String>("/Api/WebIntentCustomer/GetIntentCustomerPaymentBillInfo") {

            @Override
            public void onErrorResponse(ResponseError responseError) {
                mListener.onLoadFailed("信息加载失败，" + responseError.getMessage());
            }

            @Override
            public void onResponse(String response) {
                // The body is read as a String because it may hold either an error object or a
                // bill list. It is first parsed as CustomerDetailError, and only when that gives
                // null is the body read as the list.
                CustomerDetailError error = JsonUtil.json2Bean(response, CustomerDetailError.class);
                if (error == null) {
                    ArrayList<PaymentBillInfo> list = JsonUtil.json2ArrayList(response,
                            new TypeToken<ArrayList<PaymentBillInfo>>() {
                            });
                    mListener.onLoadCustomerPaymentBillInfo(list);
                } else {
                    mListener.onLoadFailed(error.getError());
                }
            }
        };
        Map<String, Object> map = new HashMap<String, Object>(1);
        map.put("intentCustomerId", intentCustomerId);
        mRequest.executeGet(map);
    }


    private void getReceiptBillInfo(int intentCustomerId) {
        mRequest = new VolleyRequest<NormalResult<ReceiptData>>("/Api/WebIntentCustomer/GetIntentCustomerReceiptBill") {

            @Override
            public void onErrorResponse(ResponseError responseError) {
                mListener.onLoadFailed("收款信息加载失败，" + responseError.getMessage());
            }

            @Override
            public void onResponse(NormalResult<ReceiptData> result) {
                // A status of -1 is the only failure value checked here, and every other status
                // delivers the data.
                if (result.getStatus() == -1) {
                    mListener.onLoadFailed(result.getMsg());
                } else {
                    mListener.onLoadCustomerReceiptBillInfo(result.getData());
                }
            }
        };
        Map<String, Object> params = new HashMap<String, Object>(1);
        params.put("intentCustomerId", intentCustomerId);
        mRequest.executeGet(params);
    }

    /**
     * Draft customers use their own endpoint and a long id, but they report through the same
     * basic-info callback and failure message as intent customers.
     */
    @Override
    public void loadDraftBasicInfo(long draftCustomerId) {
        mRequest = new VolleyRequest<CustomerBasicInfo>("/Api/WebIntentCustomer/GetDraftBasicInfo") {

            @Override
            public void onErrorResponse(ResponseError responseError) {
                mListener.onLoadFailed("基础信息加载失败，" + responseError.getMessage());
            }

            @Override
            public void onResponse(CustomerBasicInfo response) {
                mListener.onLoadCustomerBasicInfo(response);
            }
        };
        Map<String, Object> map = new HashMap<String, Object>(1);
        map.put("draftCustomerId", draftCustomerId);
        mRequest.executeGet(map);
    }

    @Override
    public void editGpsInfo(GpsEditBean bean) {
        mRequest = new VolleyRequest<NormalResult<Object>>("/api/WebIntentCustomer/EditGpsInfo") {
            @Override
            public void onResponse(NormalResult<Object> result) {
                // Only status 0 counts as success. Any other status passes the server's message to
                // the failure callback, which also receives network errors.
                if (result.getStatus() == 0) {
                    mListener.onEditGpsSuccess();
                } else {
                    mListener.onEditGpsFailed(result.getMsg());
                }
            }

            @Override
            public void onErrorResponse(ResponseError responseError) {
                mListener.onEditGpsFailed(responseError.getMessage());
            }
        };
        // The bean goes out as the posted body rather than as query parameters.
        mRequest.executePost(bean);
    }

    private void getConstructionInfo(int intentCustomerId) {
        mRequest = new VolleyRequest<ConstructionInfo>("/Api/WebIntentCustomer/GetIntentCustomerConstructionInfo") {

            @Override
            public void onErrorResponse(ResponseError responseError) {
                mListener.onLoadFailed("合同信息加载失败，" + responseError.getMessage());
            }

            @Override
            public void onResponse(ConstructionInfo info) {
                mListener.onLoadCustomerConstructionInfo(info);
            }
        };
        Map<String, Object> map = new HashMap<String, Object>(1);
        map.put("intentCustomerId", intentCustomerId);
        mRequest.executeGet(map);
    }


    private void getMaterialInfo(int intentCustomerId) {
        mRequest = new VolleyRequest<MaterialInfo>("/Api/WebIntentCustomer/GetIntentCustomerMaterialInfo") {

            @Override
            public void onErrorResponse(ResponseError responseError) {
                mListener.onLoadFailed("材料信息加载失败，" + responseError.getMessage());
            }

            @Override
            public void onResponse(MaterialInfo info) {
                mListener.onLoadCustomerMaterialInfo(info);
            }
        };
        Map<String, Object> map = new HashMap<String, Object>(1);
        map.put("intentCustomerId", intentCustomerId);
        mRequest.executeGet(map);
    }

    @Override
    public void onDestroy() {
        // Only the request started last is cancelled, because each call replaced the one before it
        // in this field.
        if (mRequest != null) {
            mRequest.cancel();
        }
        mRequest = null;
    }
}
