/*
 * Fetches, with an HTTP GET, the users linked to an intent customer and reports the outcome to an
 * IChoicePeopleView. load shows progress, then builds a request whose callbacks hide progress
 * before reporting. Status 0 goes to handleLoadSuccess; any other status or a transport error goes
 * to handleLoadFailed. The request is registered under the key "load" with addRequest and then
 * sent with intentCustomerId as its only parameter.
 */
package com.valtefen.zztx.ui.patrol.presenter;

import com.valtefen.zztx.entity.RoleUser;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.model.impl.BaseModel;
import com.valtefen.zztx.ui.patrol.view.IChoicePeopleView;
import com.android.common.entity.ResponseResult;
import com.android.common.http.ResponseError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ChoicePeoplePresenter extends BaseModel<IChoicePeopleView> {

    public ChoicePeoplePresenter(IChoicePeopleView view) {
        super(view);
    }

    public void load(long intentCustomerId) {
        mListener.showProgress(true);

        VolleyRequest<ResponseResult<ArrayList<RoleUser>>> request = new VolleyRequest<ResponseResult<ArrayList<RoleUser>>>("/api/DailyInspection/GetUserPostByIntentCustomerId") {
            @Override
            public void onResponse(ResponseResult<ArrayList<RoleUser>> response) {
                mListener.showProgress(false);
                // Only status 0 counts as success; for any other status the server's message is
                // shown to the user.
                if (response.getStatus() == 0) {
                    mListener.handleLoadSuccess(response.getResult());
                } else {
                    mListener.handleLoadFailed(response.getMsg());
                }
            }

            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.showProgress(false);
                mListener.handleLoadFailed(error.getMessage());
            }
        };
        // The request is registered before it is executed, so it is already tracked when it is
        // sent.
        addRequest("load", request);
        Map<String, Object> params = new HashMap<>(1);
        params.put("intentCustomerId", intentCustomerId);
        request.executeGet(params);
    }
}
