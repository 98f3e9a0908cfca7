/*
 * Loads the plan template list with one GET request and passes the parsed list, or a failure
 * message, to the listener; onDestroy cancels the last load started.
 */
package com.valtefen.zztx.model.impl;

import com.valtefen.zztx.entity.PlanTemplate;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.model.i.IPlanTemplateModel;
import com.valtefen.zztx.presenter.listener.OnPlanTemplateListener;
import com.android.common.http.ResponseError;

import java.util.List;

public class PlanTemplateModel implements IPlanTemplateModel {
	private static final String URL_GET_PLAN_TEMP_LIST = "/Api/ConstructionPlan/GetPlanTemplateList";
	private OnPlanTemplateListener mTemplateListener;
	private VolleyRequest mRequest;

	public PlanTemplateModel(OnPlanTemplateListener listener) {
		mTemplateListener = listener;
	}

	@Override
	public void load() {
		// Each load replaces mRequest without cancelling the previous one, so overlapping loads
		// can each call the listener.
		mRequest = new VolleyRequest<List<PlanTemplate>>(URL_GET_PLAN_TEMP_LIST) {
			@Override
			public void onErrorResponse(ResponseError error) {
				mTemplateListener.onError("数据加载失败," + error.getMessage());
			}

			@Override
			public void onResponse(List<PlanTemplate> result) {
				mTemplateListener.onSuccess(result);
			}
		};
		mRequest.executeGet();
	}
	
	@Override
	public void onDestroy() {
		if (null != mRequest)
			mRequest.cancel();
	}
}
