/*
 * Sends material application bills to the server: it saves from a material list or from a full
 * bill entity, submits, rejects, and fetches the default users to remind. Every call replaces the
 * single mRequest field, so onDestroy cancels only the latest request. A successful save or submit
 * chains into getDefaultRemindUsers, whose result reaches the listener separately through
 * onRemindPeople. Results are reported as a boolean plus a message.
 */
package com.valtefen.zztx.model.impl;

import com.valtefen.zztx.AppPreference;
import com.valtefen.zztx.entity.Material;
import com.valtefen.zztx.entity.MaterielApplyBill;
import com.valtefen.zztx.entity.MaterielApplyBillDetail;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.model.i.IMaterialApplyModel;
import com.valtefen.zztx.presenter.listener.OnMaterialApplyListener;
import com.valtefen.zztx.util.EntityUtils;
import com.android.common.http.ResponseError;
import com.android.common.util.JsonUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MaterialApplyModel implements IMaterialApplyModel {
    private VolleyRequest<Object> mRequest;
    private OnMaterialApplyListener materialApplyListener;
    private static final String URL_SAVE_MATERIAL_APPLY = "/Api/MaterialApply/SaveMaterialApplyEntity";
    private static final String URL_SUBMIT_MATERIAL_APPLY = "/Api/MaterialApply/SubMaterialApplyBill";
    private static final String URL_REJECT = "/Api/MaterialApply/RejectMaterielApplyBill";
    private static final String URL_GET_DEFAULT_REMIND_USERS = "/Api/MaterialApply/GetDefaultRemindUsers";

    public MaterialApplyModel(OnMaterialApplyListener materialApplyListener) {
        this.materialApplyListener = materialApplyListener;
    }

    @Override
    public void save(final int intentCustomerId, List<Material> materialList, String remindUserIds, String remindUserNames, final String billType) {
        Map<String, Object> paramMap = new HashMap<>(3);
        paramMap.put("RemindUserIds", remindUserIds);
        paramMap.put("RemindUserNames", remindUserNames);
        paramMap.put("MaterielApplyBillDetailList", materialList);
        paramMap.put("BillType", billType == null ? "" : billType);
        Map<String, Object> params = new HashMap<>(1);
        params.put("intentCustomerId", intentCustomerId);
        mRequest = new VolleyRequest<Object>(URL_SAVE_MATERIAL_APPLY, params) {
            @Override
            public void onErrorResponse(ResponseError error) {
                if (materialApplyListener == null) {
                    return;
                }
                materialApplyListener.onResponse(false, "提交失败，" + error.getMessage());
            }

            @Override
            public void onResponse(Object response) {
                if (materialApplyListener == null) {
                    return;
                }
                String result = (String) response;
                // The reply is read as a String and counts as success only when it is exactly "ok"
                // or "成功". Any other text is shown after the failure prefix.
                if (result.equals("ok") || result.equals("成功")) {
                    materialApplyListener.onResponse(true, "提交成功");
                    // The listener first gets onResponse(true, ...), and a remind-users fetch for
                    // the same customer follows it.
                    getDefaultRemindUsers(intentCustomerId);
                } else {
                    materialApplyListener.onResponse(false, "提交失败，" + result);
                }
            }
        };
        String json = toJson(paramMap);
        // toJson keeps only fields marked @Expose, so any field of Material without that
        // annotation is left out of the body.
        mRequest.executePost(toJson(paramMap));
    }

    @Override
    public void save(final MaterielApplyBill applyBill) {
        if (applyBill.getEditDate() == null) {
            applyBill.setEditDate(new Date());
            applyBill.setEditUserId(AppPreference.getAppPreference().getUserId());
        }
        if (applyBill.getBillType() == null) {
            applyBill.setBillType("");
        }
        for (MaterielApplyBillDetail detail : applyBill.getMaterielApplyBillDetailList()) {
            if (detail.getEditDate() == null) {
                detail.setEditDate(new Date());
                detail.setEditUserId(AppPreference.getAppPreference().getUserId());
            }
        }
        applyBill.set__State(16);
        Map<String, Object> map = EntityUtils.entityToMap(applyBill);
        // Here the customer id travels in the query string, and the bill object itself is passed
        // to executePost.
        String url = URL_SAVE_MATERIAL_APPLY + "?intentCustomerId=" + applyBill.getIntentCustomerId();
        mRequest = new VolleyRequest<Object>(url) {
            @Override
            public void onErrorResponse(ResponseError error) {
                if (materialApplyListener == null) {
                    return;
                }
                materialApplyListener.onResponse(false, "提交失败，" + error.getMessage());
            }

            @Override
            public void onResponse(Object response) {
                if (materialApplyListener == null) {
                    return;
                }
                String result = (String) response;
                if (result.equals("ok") || result.equals("成功")) {
                    materialApplyListener.onResponse(true, "提交成功");
                    getDefaultRemindUsers(applyBill.getIntentCustomerId());
                } else {
                    materialApplyListener.onResponse(false, "提交失败，" + result);
                }
            }
        };
        String json = new Gson().toJson(map);
        mRequest.executePost(applyBill);
    }

    @Override
    public void getDefaultRemindUsers(int intentCustomerId) {
        mRequest = new VolleyRequest<Object>(URL_GET_DEFAULT_REMIND_USERS) {
            @Override
            public void onErrorResponse(ResponseError error) {
                materialApplyListener.onRemindPeople(false, null);
            }

            @Override
            public void onResponse(Object response) {
                Map<String, String> remindUsers = JsonUtil.json2Map(response);
                materialApplyListener.onRemindPeople(true, remindUsers);
            }
        };
        Map<String, Object> params = new HashMap<>();
        params.put("intentCustomerId", intentCustomerId);
        mRequest.executeGet(params);
    }

    @Override
    public void submit(long applyBillId, final int intentCustomerId) {
        mRequest = new VolleyRequest<Object>(URL_SUBMIT_MATERIAL_APPLY) {
            @Override
            public void onErrorResponse(ResponseError error) {
                materialApplyListener.onSubmitResult(false, error.getMessage());
            }

            @Override
            public void onResponse(Object response) {
                // The remind-users fetch starts, and replaces mRequest, before onSubmitResult is
                // called.
                getDefaultRemindUsers(intentCustomerId);
                materialApplyListener.onSubmitResult(true, response == null ? "" : response.toString());
            }
        };
        Map<String, Object> params = new HashMap<>();
        params.put("applyBillId", applyBillId);
        mRequest.executeGet(params);
    }

    @Override
    public void reject(long applyBillId, String rejectReason) {
        Map<String, Object> params = new HashMap<>();
        params.put("applyBillId", applyBillId);
        params.put("rejectReason", rejectReason);
        mRequest =  new VolleyRequest<Object>(URL_REJECT, params){

            @Override
            public void onErrorResponse(ResponseError error) {
                materialApplyListener.onRejectResult(false, error.getMessage());
            }

            @Override
            public void onResponse(Object response) {
                materialApplyListener.onRejectResult(true, "");
            }
        };
        mRequest.executePost(params);
    }

    private String toJson(Object object) {
        return new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation().serializeNulls()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss'+08:00'")
                .create()
                .toJson(object);
    }

    @Override
    public void onDestroy() {
        if (mRequest != null) {
            mRequest.cancel();
        }
        materialApplyListener = null;
    }
}
