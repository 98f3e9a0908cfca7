/*
 * Fetches the detail of one construction plan by id and forwards it, or an error message, to the
 * listener. onDestroy cancels the pending request.
 */
package com.valtefen.zztx.model.impl;

import com.valtefen.zztx.entity.ConstructionPlanDetail;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.model.i.IPlanDetailModel;
import com.valtefen.zztx.presenter.listener.OnPlanDetailListener;
import com.android.common.http.ResponseError;

import java.util.HashMap;
import java.util.Map;

public class PlanDetailModel implements IPlanDetailModel {
    private VolleyRequest mRequest;
    private OnPlanDetailListener mPlanDetailListener;

    public PlanDetailModel(OnPlanDetailListener listener) {
        this.mPlanDetailListener = listener;
    }

    @Override
    public void loadPlanDetail(long id) {
        // The request object is built first, and its parameters are supplied when executeGet runs
        // below.
        mRequest = new VolleyRequest<ConstructionPlanDetail>(URL_GET_CONSTRUCTION_PLAN) {
            @Override
            public void onErrorResponse(ResponseError error) {
                mPlanDetailListener.onPlanDetailError("数据加载失败," + error.getMessage());
            }

            @Override
            public void onResponse(ConstructionPlanDetail response) {
                mPlanDetailListener.onPlanDetail(response);
            }
        };
        Map<String, Object> map = new HashMap<>(1);
        // The plan id is sent as constructionPlanId. This is the same key that PictureListModel
        // uses for plan pictures.
        map.put("constructionPlanId", id);
        mRequest.executeGet(map);
    }

    @Override
    public void loadPicture(long id) {

    }

    @Override
    public void onDestroy() {
        if (mRequest != null) {
            mRequest.cancel();
        }
    }

    private static final String URL_GET_CONSTRUCTION_PLAN = "/Api/ConstructionPlan/GetConstructionPlan";
}
