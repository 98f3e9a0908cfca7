/*
 * Wraps five server calls for plan extensions: fetching the list of extension reasons, saving an
 * extension, and two calculations that turn a start date into a finish date or into a day count.
 * Each call builds an anonymous VolleyRequest whose callbacks forward the parsed result, or a
 * message carrying the server error, to the listener given at construction. Every call overwrites
 * the single request field, so onDestroy can cancel only the most recently started call. Query
 * dates use the shared day-only formatter, while the saved extension is sent as a JSON body.
 */
package com.valtefen.zztx.model.impl;

import com.valtefen.zztx.entity.ConstructionPlanExtension;
import com.valtefen.zztx.entity.ExtensionItem;
import com.valtefen.zztx.entity.seaCustomer.NormalResult;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.model.i.IPlanExtensionApplyModel;
import com.valtefen.zztx.presenter.listener.OnPlanExtensionApplyListener;
import com.android.common.http.ResponseError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class PlanExtensionApplyModel implements IPlanExtensionApplyModel {
	private OnPlanExtensionApplyListener mExtensionApplyListener;
	private VolleyRequest request;
	/**
	 * Used by both calculate methods to turn a Date into a yyyy-MM-dd query value, so the time of
	 * day is never sent.
	 */
	private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
	
	public PlanExtensionApplyModel(OnPlanExtensionApplyListener listener) {
		mExtensionApplyListener = listener;
	}
	
	@Override
	public void getExtensionReason() {
		request = new VolleyRequest<ArrayList<String>>("/Api/ConstructionPlan/GetExtensionReason") {

			@Override
			public void onErrorResponse(ResponseError error) {
				mExtensionApplyListener.onGetFailed("延期原因获取失败，" + error.getMessage());
			}

			@Override
			public void onResponse(ArrayList<String> result) {
				mExtensionApplyListener.onGetExtensionReason(result);
			}};
		request.executeGet();
	}

	@Override
	public void applyExtension(ConstructionPlanExtension extension) {
		request = new VolleyRequest<String>("/Api/ConstructionPlan/SavePlanExtension") {

			@Override
			public void onErrorResponse(ResponseError error) {
				mExtensionApplyListener.onResult(false, "数据提交失败," + error.getMessage());
			}

			@Override
			public void onResponse(String result) {
				// The response body is ignored; any successful response is reported as success.
				mExtensionApplyListener.onResult(true, "提交成功！");
			}};
		
		// Only fields marked @Expose are written, and null fields are written explicitly. Dates
		// use a fixed pattern whose +08:00 is literal text, so that offset is always written
		// whatever time zone the date was formatted in.
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss'+08:00'")
				.excludeFieldsWithoutExposeAnnotation().serializeNulls().create();
		String content = gson.toJson(extension);
		request.executePost(content);
	}

	@Override
	public void calculateFinishEditDate(long customerId, Date startDate, int extensionDays) {
		request = new VolleyRequest<NormalResult<Date>>("/api/ConstructionPlan/CalculateFinishEditDate") {
			@Override
			public void onErrorResponse(ResponseError error) {
				mExtensionApplyListener.onGetExtensionDateFailed(error.getMessage());
			}

			@Override
			public void onResponse(NormalResult<Date> result) {
				mExtensionApplyListener.onGetExtensionDateSuccess(result.getData());
			}
		};
		
		Map<String, Object> params = new HashMap<>();
		params.put("customerId", customerId);
		params.put("date", sdf.format(startDate));
		params.put("extensionDays", extensionDays);
		request.executeGet(params);
	}

	@Override
	public void calculateExtensionDay(long customerId, Date startDate, Date finishDate) {
		request = new VolleyRequest<NormalResult<ExtensionItem>>("/api/ConstructionPlan/CalculateExtensionDay") {
			@Override
			public void onErrorResponse(ResponseError error) {
				mExtensionApplyListener.onGetExtensionDayFailed(error.getMessage());
			}

			@Override
			public void onResponse(NormalResult<ExtensionItem> result) {
				mExtensionApplyListener.onGetExtensionDaySuccess(result.getData());
			}
		};
		
		Map<String, Object> params = new HashMap<>();
		params.put("customerId", customerId);
		params.put("date", sdf.format(startDate));
		// A missing finish date is put into the map as a null value rather than left out; how it
		// is encoded is up to VolleyRequest.
		params.put("planFinishEditDate", (finishDate == null ? null : sdf.format(finishDate)));
		request.executeGet(params);
	}

	@Override
	public void onDestroy() {
		if (null != request)
			request.cancel();
	}
}
