/*
 * Submits three kinds of picture records to the server as JSON and fetches the organisation's
 * short name. Each method builds one VolleyRequest whose callbacks report through the listener's
 * onResponse, or onGetOrgShortName for the name, and hands it to addRequest. The shared gson keeps
 * only @Expose fields and writes nulls, while the material confirm upload uses its own instance
 * that drops null fields. Patrol uploads fill zero ids in the questionnaire data before
 * serializing. Plan uploads mark the plan's pictures as submitted in the local database on
 * success.
 */
package com.valtefen.zztx.model.impl;

import com.valtefen.zztx.dao.PlanPictureDao;
import com.valtefen.zztx.entity.MaterialPicture;
import com.valtefen.zztx.entity.PatrolDetail;
import com.valtefen.zztx.entity.PlanPicture;
import com.valtefen.zztx.entity.Question;
import com.valtefen.zztx.entity.Questionnaire;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.model.i.IGalleryModel;
import com.valtefen.zztx.presenter.listener.OnGalleryListener;
import com.android.common.http.ResponseError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.sql.SQLException;
import java.util.ArrayList;

public class GalleryModel extends BaseModel<OnGalleryListener> implements IGalleryModel {
    private static final String TAG = "GalleryModel";
    private Gson gson;

    public GalleryModel(OnGalleryListener mListener) {
        super(mListener);
        gson = new GsonBuilder().serializeNulls().excludeFieldsWithoutExposeAnnotation().create();
    }

    /**
     * 巡查图片提交
     */
    @Override
    public void submitPatrolPicture(PatrolDetail detail) {
        VolleyRequest<String> request = new VolleyRequest<String>("/Api/ConstructionRecord/SaveConstructionRecordMain") {
            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.onResponse(false, "图片信息提交失败！" + error.getMessage());
                error.printStackTrace();
            }

            @Override
            public void onResponse(String response) {
                mListener.onResponse(true, "图片信息提交成功！");
            }
        };

        addRequest("submitPatrolPicture",request);
        // Ids are patched in place on detail before it is serialized. A questionnaire with id 0
        // whose first question carries QuesNaireID 12 takes 12, and a question with QuesID 0 and
        // QuesTempID 5 takes 5. Null or empty question lists are skipped, and nonzero ids are
        // never overwritten.
        if (detail.getQuestionnaireList() != null) {
            for (Questionnaire questionnaire : detail.getQuestionnaireList()) {
                if (questionnaire.getQuestionList() != null && questionnaire.getQuestionList().size() > 0) {
                    if (questionnaire.getQuesNaireId() == 0 && questionnaire.getQuestionList().get(0).getQuesNaireID() != 0) {
                        questionnaire.setQuesNaireId(questionnaire.getQuestionList().get(0).getQuesNaireID());
                    }
                    for (Question question : questionnaire.getQuestionList()) {
                        if (question.getQuesID() == 0 && question.getQuesTempID() != 0) {
                            question.setQuesID(question.getQuesTempID());
                        }
                    }
                }
            }
        }
        request.executePost(gson.toJson(detail));
    }

    /**
     * 方案图片提交
     */
    @Override
    public void submitPlanPicture(final long planId,ArrayList<PlanPicture> pictures) {
        VolleyRequest<String> request = new VolleyRequest<String>("/Api/ConstructionPlan/SavePlanPicList") {
            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.onResponse(false, "图片信息提交失败,请重试！" + error.getMessage());
                error.printStackTrace();
            }

            @Override
            public void onResponse(String response) {
                mListener.onResponse(true, "图片信息提交成功");
                // The submitted state is written only after the success callback; a SQLException
                // here is printed and not reported to the listener.
                try {
                    PlanPictureDao.getDao().updateSubmitState(planId);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        };
        addRequest("submitPlanPicture",request);
        request.executePost(gson.toJson(pictures));
    }

    /**
     * 材料确认图片提交
     */
    @Override
    public void submitMaterialConfirmPicture(ArrayList<MaterialPicture> pictures) {
        // Local serializer without serializeNulls, so null fields are left out of this upload's
        // JSON.
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        VolleyRequest<String> request = new VolleyRequest<String>("/Api/CheckBill/SaveCheckBillPichtrue") {

            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.onResponse(false, "图片信息提交失败,请重试！" + error.getMessage());
                error.printStackTrace();
            }

            @Override
            public void onResponse(String response) {
                mListener.onResponse(true, "图片信息提交成功");
            }
        };
        addRequest("submitMaterialConfirmPicture",request);
        request.executePost(gson.toJson(pictures));
    }

    @Override
    public void getOrgShortName() {
        VolleyRequest<String> request = new VolleyRequest<String>("/api/ConstructionRecord/GetOrgShortName") {
            @Override
            public void onErrorResponse(ResponseError error) {
               mListener.onGetOrgShortName(false,error.getMessage());
               error.printStackTrace();
            }

            @Override
            public void onResponse(String response) {
                // The response body string is passed through unchanged as the name.
                mListener.onGetOrgShortName(true,response);
            }
        };
        addRequest("submitMaterialConfirmPicture",request);
        request.executeGet();
    }
}
