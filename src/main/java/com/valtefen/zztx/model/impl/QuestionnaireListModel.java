/*
 * Loads a construction patrol record and the questionnaire templates of a type, and saves a filled
 * patrol record, reporting through OnQuestionnaireListListener. Saving also posts any locally
 * stored, not-yet-submitted fine for that record, read through FineDetailDao. One mRequest field
 * holds whichever request was started last, and onDestroy cancels only that one. The Gson instance
 * writes null values and only fields marked with @Expose, so the posted JSON carries just the
 * annotated fields of PatrolDetail and FineDetail.
 */
package com.valtefen.zztx.model.impl;

import android.util.Log;

import com.valtefen.zztx.dao.FineDetailDao;
import com.valtefen.zztx.entity.PatrolDetail;
import com.valtefen.zztx.entity.Questionnaire;
import com.valtefen.zztx.entity.fine.FineDetail;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.model.i.IQuestionnaireListModel;
import com.valtefen.zztx.presenter.listener.OnQuestionnaireListListener;
import com.android.common.http.ResponseError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;

public class QuestionnaireListModel implements IQuestionnaireListModel {
    private OnQuestionnaireListListener mPatrolListListener;
    /**
     * Overwritten by every call, including the fine submission, so it refers only to the latest
     * request.
     */
    private VolleyRequest mRequest;
    private Gson gson;
    private static final String URL_GET_PATROL_RECORD = "/Api/ConstructionRecord/GetConstructionRecordMain";
    private static final String URL_GET_QUESTIONNAIRE = "/Api/ConstructionRecord/GetQuesNaireList";

    private String TAG = "QuestionnaireListModel";

    public QuestionnaireListModel(OnQuestionnaireListListener listener) {
        this.mPatrolListListener = listener;
        gson = new GsonBuilder().serializeNulls().excludeFieldsWithoutExposeAnnotation().create();
    }

    /**
     * Looks up the unsent fine for this record; with none, or on a SQLException, it returns
     * without sending anything. The post's outcome is only logged, and the listener is never told.
     */
    private void submitFine(int quesMainId) {
        FineDetail fineDetail = null;
        try {
            fineDetail = FineDetailDao.getDao().queryNotSubmit(quesMainId);
            if (fineDetail == null)
                return;
        } catch (SQLException e) {
            e.printStackTrace();
            return;
        }

        (mRequest = new VolleyRequest<String>("/Api/ConstructionRecord/AddPenalty") {

            @Override
            public void onErrorResponse(ResponseError error) {
                Log.d(TAG, "罚款提交失败" + error.getMessage());
                error.printStackTrace();
            }

            @Override
            public void onResponse(String response) {
                Log.d(TAG, "罚款提交成功");
            }
        }).executePost(gson.toJson(fineDetail));
    }

    @Override
    public void loadPatrolList(int id) {
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("recordMainId", id);
        // Parameters go to the constructor here, then executeGet runs without arguments.
        VolleyRequest<PatrolDetail> request = new VolleyRequest<PatrolDetail>(URL_GET_PATROL_RECORD, params) {
            @Override
            public void onErrorResponse(ResponseError error) {
                mPatrolListListener.onError("获取数据失败！" + error.getMessage());
                error.printStackTrace();
            }

            @Override
            public void onResponse(PatrolDetail response) {
                mPatrolListListener.onSuccess(response);
            }
        };
        mRequest = request;
        request.executeGet();
    }

    @Override
    public void loadPatrolTemplate(String type) {
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("type", type);
        // Fetches templates for the given type; the listener's same onSuccess receives either a
        // PatrolDetail or this list, depending on which load ran.
        VolleyRequest request = new VolleyRequest<List<Questionnaire>>(URL_GET_QUESTIONNAIRE, params) {
            @Override
            public void onErrorResponse(ResponseError error) {
                mPatrolListListener.onError("获取数据失败！" + error.getMessage());
                error.printStackTrace();
            }

            @Override
            public void onResponse(List<Questionnaire> response) {
                mPatrolListListener.onSuccess(response);
            }
        };
        mRequest = request;
        request.executeGet();
    }

    @Override
    public void onDestroy() {
        // Only the most recently started request is cancelled; earlier ones keep running.
        if (mRequest != null) {
            mRequest.cancel();
        }
    }

    @Override
    public void submit(PatrolDetail patrolDetail) {
        (mRequest = new VolleyRequest<String>("/Api/ConstructionRecord/SaveConstructionRecordMain") {
            @Override
            public void onErrorResponse(ResponseError error) {
                mPatrolListListener.onSubmitResponse(false, "提交失败！" + error.getMessage());
                error.printStackTrace();
            }

            @Override
            public void onResponse(String response) {
                mPatrolListListener.onSubmitResponse(true, response);
            }
        }).executePost(gson.toJson(patrolDetail));
        // The fine is keyed by the patrol record id; when a fine exists, mRequest then points at
        // the fine request, not the save.
        submitFine(patrolDetail.getId());
    }
}
