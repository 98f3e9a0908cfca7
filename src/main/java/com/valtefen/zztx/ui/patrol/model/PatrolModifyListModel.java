/*
 * Performs the two network calls for the correction list and hands each result to the
 * OnPatrolModifyListListener given at construction. getDisqualificationList sends a GET with the
 * record id and passes on the Data list from the parsed JsonRootBean. submitPatrolMOdifyList posts
 * the entries as a JSON array and passes the raw response, or a prefixed error message, back to
 * the listener.
 */
package com.valtefen.zztx.ui.patrol.model;

import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.ui.patrol.bean.DisqualificationBean;
import com.valtefen.zztx.ui.patrol.bean.JsonRootBean;
import com.valtefen.zztx.ui.patrol.bean.PatrolModifySubmitBean;
import com.valtefen.zztx.ui.patrol.listener.OnPatrolModifyListListener;
import com.android.common.http.ResponseError;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

/**
 * ZZTX
 */
public class PatrolModifyListModel implements IPatrolModifyListModel{
    /**
     * The listener gets every success and failure callback, so it must not be null when a response
     * arrives.
     */
    private OnPatrolModifyListListener listener;
    public PatrolModifyListModel(OnPatrolModifyListListener listener){
        this.listener = listener;
    }


    @Override
    public void getDisqualificationList(int recordMainId) {
        VolleyRequest<JsonRootBean<DisqualificationBean>> request = new VolleyRequest<JsonRootBean<DisqualificationBean>>
                ("/api/ConstructionRecord/GetUnQualifiedData") {
            @Override
            public void onResponse(JsonRootBean<DisqualificationBean> data) {
                // Only the Data list is forwarded; Status and Msg are dropped, so a reply with a
                // failing status still goes to getListSuccess.
                listener.getListSuccess(data.getData());
            }

            @Override
            public void onErrorResponse(ResponseError error) {
                listener.getListFailed(error.getMessage());
            }
        };
        HashMap<String,Object> params = new HashMap<>();
        // Sent as the recordMainId request parameter, for example recordMainId=12.
        params.put("recordMainId", recordMainId);
        request.executeGet(params);
    }

    @Override
    public void submitPatrolMOdifyList(List<PatrolModifySubmitBean> list) {
        VolleyRequest<Object> request = new VolleyRequest<Object>("/api/DailyInspection/SaveRectification") {
            @Override
            public void onResponse(Object data) {
                listener.sumbitListSuccess(data);
            }

            @Override
            public void onErrorResponse(ResponseError error) {
                // The error is reported as "整改失败," followed by the request's error message.
                listener.submitListFailed("整改失败,"+error.getMessage());
            }
        };
        // Gson writes the list as a JSON array whose keys are the PatrolModifySubmitBean field
        // names; an empty list becomes [].
        String json = new Gson().toJson(list);
        request.executePost(json);

    }
}
