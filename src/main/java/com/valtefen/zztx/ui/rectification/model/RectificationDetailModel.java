/*
 * Sends the detail screen's five requests, each as a one-off VolleyRequest whose callbacks forward
 * to the listener passed in at construction. The detail and questionnaire fetches are GETs with
 * one id parameter. Submit, audit and reject POST the same FeedBackEditDTO to three endpoints and
 * differ only in which listener pair they call. Every response except the detail is checked for
 * status 0 before the success callback; for any other status its Msg goes to the failure callback.
 * No call cancels or waits for another, so several may run at once.
 */
package com.valtefen.zztx.ui.rectification.model;

import com.valtefen.zztx.entity.Questionnaire;
import com.valtefen.zztx.entity.seaCustomer.EmptyDataResult;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.ui.rectification.bean.FeedBackEditDTO;
import com.valtefen.zztx.ui.rectification.bean.QuesNaireRoot;
import com.valtefen.zztx.ui.rectification.bean.RectificationDetail;
import com.valtefen.zztx.ui.rectification.listener.OnRectificationDetailListener;
import com.android.common.http.ResponseError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * mRequest is replaced by every call. Every request is also kept in mRequests, so onDestroy cancels all of them.
 */
public class RectificationDetailModel implements IRectificationDetailModel {

    /**
     * Receives every result; one listener serves all five requests.
     */
    private OnRectificationDetailListener mListenter;
    /**
     * Read only right after it is assigned, within the same call.
     */
    private VolleyRequest mRequest;
    private final List<VolleyRequest> mRequests = new ArrayList<>();

    public RectificationDetailModel(OnRectificationDetailListener listener) {
        mListenter = listener;
    }


    @Override
    public void getRectificationDetail(int id) {
        mRequest = new VolleyRequest<RectificationDetail>("/api/DailyInspection/GetRectificationById") {
            @Override
            public void onResponse(RectificationDetail data) {
                // No status check here: any parsed body goes to onGetDetailSuccess, and failures
                // reach the listener only through onErrorResponse.
                mListenter.onGetDetailSuccess(data);
            }

            @Override
            public void onErrorResponse(ResponseError responseError) {
                mListenter.onGetDetailFailed(responseError.getMessage());
            }
        };
        Map<String, Object> map = new HashMap<>();
        map.put("rectificationId", id);
        // Tracked before executing, so onDestroy can cancel it even if the response never arrives.
        mRequests.add(mRequest);
        mRequest.executeGet(map);
    }

    @Override
    public void getQuesNaire(int quesId) {
        mRequest = new VolleyRequest<QuesNaireRoot<Questionnaire>>("/api/ConstructionRecord/GetQuesNaire") {
            @Override
            public void onResponse(QuesNaireRoot<Questionnaire> root) {
                // The payload is passed on only when the status is 0; getData yields the
                // Questionnaire inside the QuesNaireRoot wrapper.
                if (root.getStatus() == 0) {
                    mListenter.onGetQuesNaireSuccess(root.getData());
                } else {
                    mListenter.onGetQuestNaireFailed(root.getMsg());
                }
            }

            @Override
            public void onErrorResponse(ResponseError responseError) {
                mListenter.onGetQuestNaireFailed(responseError.getMessage());
            }
        };
        Map<String, Object> params = new HashMap<>();
        params.put("quesID", quesId);
        mRequests.add(mRequest);
        mRequest.executeGet(params);
    }

    @Override
    public void submit(FeedBackEditDTO request) {
        mRequest = new VolleyRequest<EmptyDataResult>("/api/DailyInspection/Feedback") {
            @Override
            public void onResponse(EmptyDataResult dataResult) {
                if (dataResult.getStatus() == 0) {
                    mListenter.onSubmitSuccess(dataResult);
                } else {
                    mListenter.onSubmitFailed(dataResult.getMsg());
                }
            }

            @Override
            public void onErrorResponse(ResponseError responseError) {
                mListenter.onSubmitFailed(responseError.getMessage());
            }
        };
        mRequests.add(mRequest);
        // The DTO is sent as the POST body as given; its content is not checked in this class.
        mRequest.executePost(request);
    }

    @Override
    public void audit(FeedBackEditDTO request) {
        mRequest = new VolleyRequest<EmptyDataResult>("/api/DailyInspection/Audit") {
            @Override
            public void onResponse(EmptyDataResult dataResult) {
                if (dataResult.getStatus() == 0) {
                    mListenter.onAuditSuccess(dataResult);
                } else {
                    mListenter.onAuditFailed(dataResult.getMsg());
                }
            }

            @Override
            public void onErrorResponse(ResponseError responseError) {
                mListenter.onAuditFailed(responseError.getMessage());
            }
        };
        mRequests.add(mRequest);
        mRequest.executePost(request);
    }

    @Override
    public void reject(FeedBackEditDTO request) {
        mRequest = new VolleyRequest<EmptyDataResult>("/api/DailyInspection/Reject") {
            @Override
            public void onResponse(EmptyDataResult dataResult) {
                if (dataResult.getStatus() == 0) {
                    // As with submit and audit, a non-zero status sends the reply's Msg to the
                    // failure callback instead.
                    mListenter.onRejectSuccess(dataResult);
                } else {
                    mListenter.onRejectFailed(dataResult.getMsg());
                }
            }

            @Override
            public void onErrorResponse(ResponseError responseError) {
                mListenter.onRejectFailed(responseError.getMessage());
            }
        };
        mRequests.add(mRequest);
        mRequest.executePost(request);
    }

    @Override
    public void onDestroy() {
        // Cancels every request this model has started, including ones that already finished,
        // because nothing removes entries when a request completes.
        for (VolleyRequest request : mRequests) {
            request.cancel();
        }
        // Emptying the list lets the model be used again: later calls add fresh entries for the
        // next onDestroy.
        mRequests.clear();
    }
}
