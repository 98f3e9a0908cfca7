/*
 * Loads the posts that an intended customer can be turned to, and the users who hold a chosen
 * post, each through one GET whose result or error goes to the listener. Both calls store their
 * request in mRequest, so onDestroy cancels only the most recent one. onDestroy also clears the
 * listener, and every callback checks for null before reporting.
 */
package com.valtefen.zztx.model.impl;

import com.valtefen.zztx.entity.Saleman;
import com.valtefen.zztx.entity.WorkflowPost;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.model.i.IGetWorkflowPostModel;
import com.valtefen.zztx.presenter.listener.OnGetWorkflowPostListener;
import com.android.common.http.ResponseError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GetWorkflowPostModel implements IGetWorkflowPostModel {
    private OnGetWorkflowPostListener listener;
    private VolleyRequest mRequest;

    public GetWorkflowPostModel(OnGetWorkflowPostListener listener) {
        this.listener = listener;
    }

    /**
     * Sends intentCustomerId as the only query value; a null listener, set by onDestroy, silences
     * both callbacks.
     */
    @Override
    public void getWorkflowPost(long intentCustomerId) {
        mRequest = new VolleyRequest<ArrayList<WorkflowPost>>("/Api/WebIntentCustomer/GetTurnPost") {

            @Override
            public void onErrorResponse(ResponseError error) {
                if (listener != null) listener.getLoadPostFailed("数据加载失败，" + error.getMessage());
            }

            @Override
            public void onResponse(ArrayList<WorkflowPost> response) {
                if (listener != null) listener.getLoadPost(response);
            }
        };
        HashMap<String, Object> params = new HashMap<>();
        params.put("intentCustomerId",intentCustomerId);
        mRequest.executeGet(params);
    }

    @Override
    public void getUsersByPostId(long postId) {
        Map<String, Object> params = new HashMap<>();
        params.put("postId", postId);
        // Replaces whatever mRequest held without cancelling it, so an earlier getWorkflowPost
        // reply can still arrive.
        mRequest = new VolleyRequest<ArrayList<Saleman>>("/Api/WebIntentCustomer/GetUsersByPostId") {

            @Override
            public void onErrorResponse(ResponseError error) {
                if (listener != null) listener.getLoadSalemanFailed("数据加载失败，" + error.getMessage());
            }

            @Override
            public void onResponse(ArrayList<Saleman> response) {
                if (listener != null) listener.getLoadSaleman(response);
            }
        };
        mRequest.executeGet(params);
    }

    @Override
    public void onDestroy() {
        if (mRequest != null) {
            mRequest.cancel();
        }
        mRequest = null;
        this.listener = null;
    }
}
