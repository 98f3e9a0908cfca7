/*
 * Imports a construction plan from a template for a customer and start date, saves an edited plan
 * as JSON, and submits a plan by its construction id. Each constructor sets only one of the two
 * listeners. submit and save report to whichever listener is non-null, preferring the edit
 * listener, while load reports only to the edit listener. One mRequest field is shared, so
 * onDestroy cancels only the latest request.
 */
package com.valtefen.zztx.model.impl;

import android.text.format.DateFormat;

import com.valtefen.zztx.entity.ConstructionPlan;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.model.i.IPlanEditModel;
import com.valtefen.zztx.presenter.listener.OnPlanEditListener;
import com.valtefen.zztx.presenter.listener.OnPreparePlanListener;
import com.android.common.http.ResponseError;
import com.android.volley.DefaultRetryPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Description：施工计划表编辑型界面model
 */
public class PlanEditModel implements IPlanEditModel {
    /**
     * Set only by the OnPlanEditListener constructor; otherwise null.
     */
    private OnPlanEditListener mPlanEditListener;
    /**
     * Set only by the OnPreparePlanListener constructor; otherwise null.
     */
    private OnPreparePlanListener listener;
    private VolleyRequest mRequest;

    public PlanEditModel(OnPlanEditListener listener) {
        this.mPlanEditListener = listener;
    }

    public PlanEditModel(OnPreparePlanListener listener) {
        this.listener = listener;
    }

    @Override
    public void load(long intentCustomerId, long constructionTemplateId, Date contractPlanStartDate) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("intentCustomerId", intentCustomerId);
        params.put("constructionTemplateId", constructionTemplateId);
        // The start date is sent as a yyyy-MM-dd string built by Android's DateFormat, not as a
        // Date object.
        params.put("contractPlanStartDate", DateFormat.format("yyyy-MM-dd", contractPlanStartDate));

        mRequest = new VolleyRequest<ConstructionPlan>(URL_IMPORT_PLAN, params) {
            @Override
            public void onErrorResponse(ResponseError error) {
                mPlanEditListener.onLoadError("数据加载失败!");
            }

            @Override
            public void onResponse(ConstructionPlan response) {
                mPlanEditListener.onLoadSuccess(response);
            }
        };
        mRequest.executeGet();
    }

    @Override
    public void onDestroy() {
        if (mRequest != null) {
            mRequest.cancel();
        }
    }

    @Override
    public void submit(ConstructionPlan plan) {
        final Map<String, Object> submitMap = new HashMap<>(1);
        // Only the plan's construction id is sent, as a GET parameter. The rest of the plan is not
        // part of the submit request.
        submitMap.put("constructionId", plan.getConstructionId());
        mRequest = new VolleyRequest<String>(URL_SUBMIT_PLAN, submitMap) {
            @Override
            public void onErrorResponse(ResponseError error) {
                // The edit listener takes precedence. If neither listener is set, the failure is
                // only printed.
                if (mPlanEditListener != null) {
                    mPlanEditListener.onSubmit(false, "提交失败!" + error.getMessage());
                } else if (listener != null) {
                    listener.onSubmit(false, "提交失败!" + error.getMessage());
                }
                error.printStackTrace();
            }

            @Override
            public void onResponse(String response) {
                if (mPlanEditListener != null) {
                    mPlanEditListener.onSubmit(true, "提交成功!");
                } else if (listener != null) {
                    listener.onSubmit(true, "提交成功!");
                }
            }
        };
        // Sets a 300000 ms timeout, 0 retries and a 0 backoff multiplier, so the request gets one
        // attempt of up to five minutes. It is set before executeGet so that it applies to this
        // request.
        mRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 0, 0));//超时300s，不重试
        mRequest.executeGet();
    }

    @Override
    public void save(ConstructionPlan plan) {
        // A fresh Gson serializes every non-transient field, with no @Expose filtering. Dates are
        // written in local time followed by +08:00 as fixed text that is not derived from the
        // device time zone.
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss'+08:00'")//转化为json格式字符串的时候日期格式
                .create();
        mRequest = new VolleyRequest<String>(URL_SAVE_PLAN) {
            @Override
            public void onErrorResponse(ResponseError error) {
                if (mPlanEditListener != null) {
                    mPlanEditListener.onSave(false, "保存失败!" + error.getMessage());
                } else if (listener != null) {
                    listener.onSave(false, "保存失败!" + error.getMessage());
                }
                error.printStackTrace();
            }

            @Override
            public void onResponse(String response) {
                // The success message is fixed text, and the server's response body is not passed
                // to either listener.
                if (mPlanEditListener != null) {
                    mPlanEditListener.onSave(true, "保存成功!");
                } else if (listener != null) {
                    listener.onSave(true, "保存成功!");
                }
            }
        };
        String json = gson.toJson(plan);
        mRequest.executePost(json);
    }

    private static final String URL_IMPORT_PLAN = "/Api/ConstructionPlan/ImportFormConstructionPlan";
    private static final String URL_SAVE_PLAN = "/api/ConstructionPlan/SaveFormConstructionPlanTemplate";
    private static final String URL_SUBMIT_PLAN = "/Api/ConstructionPlan/SubmitFormConstructionPlan";
}
