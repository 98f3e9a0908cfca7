/*
 * Marks a construction plan complete in up to two stages. When pictures are given, they are first
 * posted as JSON, and the completion is posted only from that upload's success callback. The
 * completion carries the plan id, the real start and end dates, and the remark. Both stages run
 * through the shared mRequest field, so onDestroy cancels whichever stage is current, and both
 * report through onResponse with a success flag.
 */
package com.valtefen.zztx.model.impl;

import android.util.Log;

import com.valtefen.zztx.entity.PlanPicture;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.model.i.IPlanOkFinishModel;
import com.valtefen.zztx.presenter.listener.OnPlanOkFinishListener;
import com.valtefen.zztx.util.DateUtil;
import com.android.common.http.ResponseError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class PlanOkFinishModel implements IPlanOkFinishModel {
    private final static String URL_COMPLETED = "/Api/ConstructionPlan/CompletePlan";
    private final static String URL_SAVE_PLAN_PICTURE = "/Api/ConstructionPlan/SavePlanPicList";
    private final static String TAG = "PlanOkFinishModel";
    private OnPlanOkFinishListener mOkFinishListener;
    private VolleyRequest mRequest;

    public PlanOkFinishModel(OnPlanOkFinishListener listener) {
        this.mOkFinishListener = listener;
    }

    @Override
    public void onDestroy() {
        if (null != mRequest)
            mRequest.cancel();
    }

    @Override
    public void submit(long id, Date realEndDate, Date realStartDate, String reason, ArrayList<PlanPicture> picturesList) {
        // With a null or empty list, the upload is skipped and the completion is posted at once.
        if (picturesList == null || picturesList.size() == 0) {
            submitMessage(id, realEndDate, realStartDate, reason);
            return;
        }
        // Only @Expose fields of each picture are sent, and nulls are written explicitly.
        Gson gson = new GsonBuilder().serializeNulls().excludeFieldsWithoutExposeAnnotation().create();

        String json = gson.toJson(picturesList);
        mRequest = new VolleyRequest<String>(URL_SAVE_PLAN_PICTURE) {
            @Override
            public void onErrorResponse(ResponseError error) {
                // On upload failure completion is not posted; the listener is told the submit
                // failed.
                Log.d(TAG, "图片信息提交失败" + error.getMessage());
                error.printStackTrace();
                mOkFinishListener.onResponse(false, "提交失败");
            }

            @Override
            public void onResponse(String result) {
                // Chains the second stage, which replaces mRequest. picturesList is left
                // unchanged, so calling submit again after a failed completion uploads the same
                // pictures again.
                submitMessage(id, realEndDate, realStartDate, reason);
            }

        };
        mRequest.executePost(json);
    }

    public void submitMessage(long id, Date realEndDate, Date realStartDate, String reason) {
        mRequest = new VolleyRequest<String>(URL_COMPLETED) {
            @Override
            public void onErrorResponse(ResponseError error) {
                mOkFinishListener.onResponse(false, "提交失败");
            }

            @Override
            public void onResponse(String result) {
                // The response body is not read; any successful response counts as completion.
                mOkFinishListener.onResponse(true, "提交成功");
            }
        };

        HashMap<String, Object> params = new HashMap<>(3);
        params.put("ConstructionPlanId", id);
        // Both dates go through DateUtil as yyyy-MM-dd strings, so the time of day is dropped.
        params.put("RealEndDate", DateUtil.getDateString("yyyy-MM-dd", realEndDate));
        params.put("RealStartDate", DateUtil.getDateString("yyyy-MM-dd", realStartDate));
        params.put("Remark", reason);

        mRequest.executePost(params);
    }

}
