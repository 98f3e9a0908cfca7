/*
 * Marks a construction plan as started. submit either posts the start directly or first uploads
 * the picture list and posts the start from the upload's success callback. mRequest always holds
 * the stage in flight, so onDestroy cancels that stage. A failure in either stage reaches the
 * listener as onResponse(false, ...) with the server error message appended.
 */
package com.valtefen.zztx.model.impl;

import android.util.Log;

import com.valtefen.zztx.entity.PlanPicture;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.model.i.IPlanOkStartModel;
import com.valtefen.zztx.presenter.listener.OnPlanOkStartListener;
import com.android.common.http.ResponseError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class PlanOkStartModel implements IPlanOkStartModel {
	private final static String URL_START = "/Api/ConstructionPlan/StartPlan";
	private String TAG = "PlanOkStartModel";
	private OnPlanOkStartListener mOkStarStartListener;
	private VolleyRequest mRequest;

	public PlanOkStartModel(OnPlanOkStartListener listener) {
		this.mOkStarStartListener = listener;
	}

	@Override
	public void onDestroy() {
		if (null != mRequest)
			mRequest.cancel();
	}

	@Override
	public void submit(long id, Date realStartDate, ArrayList<PlanPicture> picturesList) {
		if (picturesList == null || picturesList.size() == 0) {
			submitMessage(id, realStartDate);
			return;
		}

		submitPicture(picturesList, id, realStartDate);
	}

	/**
	 * The id and date are captured by the anonymous callback so the start can be posted after the
	 * upload succeeds.
	 */
	private void submitPicture(List<PlanPicture> imgList, final long id, final Date realStartDate) {
		Log.d(TAG, "pictureList " + imgList);
		Gson gson = new GsonBuilder().serializeNulls().excludeFieldsWithoutExposeAnnotation().create();
		mRequest = new VolleyRequest<String>("/Api/ConstructionPlan/SavePlanPicList") {
			@Override
			public void onErrorResponse(ResponseError error) {
				// On upload failure the start is not posted; the listener is told of the
				// failure.
				Log.d(TAG, "图片信息提交失败" + error.getMessage());
				error.printStackTrace();
				mOkStarStartListener.onResponse(false, "提交失败," + error.getMessage());
			}

			@Override
			public void onResponse(String result) {
				// The stored pictures leave the caller's list, so confirming again after a failed
				// start post does not store them a second time.
				imgList.clear();
				submitMessage(id, realStartDate);
			}

		};
		// The JSON is produced here, before executePost, so the body reflects the list as it
		// stands at this call, even though the success callback later clears it.
		String json = gson.toJson(imgList);
		mRequest.executePost(json);
	}

	public void submitMessage(long id, Date realStartDate) {
		mRequest = new VolleyRequest<String>(URL_START) {
			@Override
			public void onErrorResponse(ResponseError error) {
				mOkStarStartListener.onResponse(false, "提交失败," + error.getMessage());
			}

			@Override
			public void onResponse(String result) {
				mOkStarStartListener.onResponse(true, "提交成功");
			}
		};

		HashMap<String, Object> params = new HashMap<>(2);
		params.put("ConstructionPlanId", id);
		// Unlike the completion model, the date goes in as a Date object rather than a formatted
		// string; its encoding is left to VolleyRequest.
		params.put("RealStartDate", realStartDate);
		mRequest.executePost(params);
	}

}
