/*
 * Fetches a patrol record and the questionnaire template for a construction type, submits an
 * edited record, and reports every outcome to the listener given at construction. Submission is
 * chained. When the server replies with the saved record's id, a locally stored unsubmitted fine
 * for the same detail id is looked up, given that id, posted, and deleted locally if the server
 * returns an empty body. All requests share the one mRequest field, so each call replaces it and
 * onDestroy cancels only the latest request.
 */
package com.valtefen.zztx.model.impl;

import android.text.TextUtils;
import android.util.Log;

import com.valtefen.zztx.dao.FineDetailDao;
import com.valtefen.zztx.entity.PatrolDetail;
import com.valtefen.zztx.entity.Questionnaire;
import com.valtefen.zztx.entity.fine.FineDetail;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.model.i.IPatrolRecordDetailModel;
import com.valtefen.zztx.presenter.listener.OnPatrolRecordDetailListener;
import com.android.common.http.ResponseError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description：巡查记录model
 */
public class PatrolRecordDetailModel implements IPatrolRecordDetailModel {
    private static final String URL_GET_PATROL_RECORD = "/Api/ConstructionRecord/GetConstructionRecordMain";
    private static final String URL_GET_QUESTIONNAIRE = "/Api/ConstructionRecord/GetQuesNaireList";
    private OnPatrolRecordDetailListener mPatrolListListener;
    private VolleyRequest mRequest;
    private String TAG = "PatrolRecordDetailModel";
    private Gson gson;

    public PatrolRecordDetailModel(OnPatrolRecordDetailListener listener) {
        this.mPatrolListListener = listener;
        // Only @Expose-annotated fields are written, and null fields appear explicitly as null.
        // The same instance builds both the patrol body and the fine body.
        this.gson = new GsonBuilder().serializeNulls()//支持序列化null
                .excludeFieldsWithoutExposeAnnotation()
                .create();//遵守expose
    }

    @Override
    public void loadPatrolList(int constructionId) {
        Map<String, Object> params = new HashMap<>(1);
        params.put("recordMainId", constructionId);
        // The record id goes into the constructor's params as recordMainId, so executeGet is
        // called with no arguments.
        mRequest = new VolleyRequest<PatrolDetail>(URL_GET_PATROL_RECORD, params) {
            @Override
            public void onErrorResponse(ResponseError error) {
                mPatrolListListener.onResponseError("获取数据失败！" + error.getMessage());
                error.printStackTrace();
            }

            @Override
            public void onResponse(PatrolDetail response) {
                mPatrolListListener.onLoadPatrol(response);
            }
        };
        mRequest.executeGet();
    }

    @Override
    public void loadPatrolTemplate(String constructionTypeId) {
        Map<String, Object> params = new HashMap<>(1);
        params.put("type", constructionTypeId);
        // The construction type id is sent under the key "type". The reply is a list of
        // questionnaires passed whole to the listener.
        mRequest = new VolleyRequest<List<Questionnaire>>(URL_GET_QUESTIONNAIRE, params) {
            @Override
            public void onErrorResponse(ResponseError error) {
                mPatrolListListener.onResponseError("获取数据失败！" + error.getMessage());
                error.printStackTrace();
            }

            @Override
            public void onResponse(List<Questionnaire> response) {
                mPatrolListListener.onLoadQuestionnaireList(response);
            }
        };
        mRequest.executeGet();
    }

    @Override
    public void submitPatrol(PatrolDetail patrol) {
        // The detail id is captured before the request so the success callback can find the local
        // fine tied to this detail.
        final int id = patrol.getId();
        mRequest = new VolleyRequest<String>("/Api/ConstructionRecord/SaveConstructionRecordMain") {
            @Override
            public void onErrorResponse(ResponseError error) {
                // networkResponse is null when no HTTP response arrived, so it is checked before
                // reading the status. Only status 501 gets the missing-required-picture message;
                // every other failure gets the generic message.
                if (error.getVolleyError().networkResponse != null && error.getVolleyError().networkResponse.statusCode == 501) {
                    mPatrolListListener.onSubmitResponse(false, "提交失败！您的必填项没有选择图片！");
                } else {
                    mPatrolListListener.onSubmitResponse(false, "提交失败！" + error.getMessage());
                }
                error.printStackTrace();
            }

            @Override
            public void onResponse(String response) {
                // The listener hears of success before the fine is handled, so fine handling never
                // changes the reported result.
                mPatrolListListener.onSubmitResponse(true, response);

                try {
                    // The response body is read as the saved record's integer id. Only
                    // SQLException is caught around this.
                    submitFine(id, Integer.valueOf(response));
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }

        };
        String json = gson.toJson(patrol);
        mRequest.executePost(json);
    }

    /**
     * Posts at most one pending fine: the one the DAO returns as not yet submitted for this detail
     * id, tagged with the server's new record id.
     */
    private void submitFine(int detailId, final int recordMainId) throws SQLException {
        final FineDetail fineDetail = FineDetailDao.getDao().queryNotSubmit(detailId);
        // With no pending fine, no request is made and mRequest keeps the submit request.
        if (fineDetail == null) {
            return;
        }
        fineDetail.setConstructionRecordMainId(recordMainId);
        mRequest = new VolleyRequest<String>("/Api/ConstructionRecord/AddPenalty") {
            @Override
            public void onErrorResponse(ResponseError error) {
                Log.d(TAG, "罚款提交失败" + error.getMessage());
                error.printStackTrace();
            }

            @Override
            public void onResponse(String response) {
                // An empty body is taken as acceptance and removes the local copy; a non-empty
                // body leaves it stored. The success log line runs in both cases.
                if (TextUtils.isEmpty(response)) {
                    try {
                        FineDetailDao.getDao().delete(fineDetail);//是否应该检查是否删除成功再做提示
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                }
                Log.d(TAG, "罚款提交成功");
            }
        };
        mRequest.executePost(gson.toJson(fineDetail));
    }


    @Override
    public void onDestroy() {
        if (mRequest != null) {
            mRequest.cancel();
        }
    }
}
