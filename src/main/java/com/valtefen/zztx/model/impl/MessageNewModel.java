/*
 * Talks to the reminder message endpoints for the current user: paged message loading, marking one
 * or all messages read, and checking whether the task behind a message is completed. The user id
 * is read from AppPreference at call time. Every outcome is reported through the listener held by
 * BaseModel. Only loadMessageList registers its request with the base class through addRequest;
 * the other three requests are started and not kept.
 */
package com.valtefen.zztx.model.impl;

import com.valtefen.zztx.AppPreference;
import com.valtefen.zztx.entity.MessageComplete;
import com.valtefen.zztx.entity.MessageNewEntity;
import com.valtefen.zztx.entity.MessageNewResult;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.model.i.IMessageNewModel;
import com.valtefen.zztx.presenter.listener.OnMessageNewListener;
import com.android.common.http.ResponseError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageNewModel extends BaseModel<OnMessageNewListener> implements IMessageNewModel {

    private static final String TAG = "MessageNewModel";
    private Gson mGson;

    public MessageNewModel(OnMessageNewListener listener) {
        super(listener);
        // This Gson instance only considers fields marked with @Expose.
        mGson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation()
                .create();
    }

    @Override
    public void loadMessageList(int type, int pageIndex) {
        VolleyRequest<MessageNewResult<MessageNewEntity>> mRequest = new VolleyRequest<MessageNewResult<MessageNewEntity>>("/api/appremind/GetMessages") {

            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.onMessageFailed("数据加载失败，" + error.getMessage());
            }

            @Override
            public void onResponse(MessageNewResult<MessageNewEntity> response) {
                mListener.onMessage(response);
            }
        };
        addRequest("loadMessageList", mRequest);
        HashMap<String, Object> params = new HashMap<>(4);
        params.put("type", type);
        params.put("userId", AppPreference.getAppPreference().getUserId());
        params.put("pageNo", pageIndex);
        // Pages are fixed at 20 messages. pageIndex is sent as pageNo, so the caller keeps track
        // of which page comes next.
        params.put("pageSize", 20);
        mRequest.executeGet(params);
    }

    @Override
    public void markAllMessageRead() {
        VolleyRequest<String> request = new VolleyRequest<String>("/api/AppRemind/ClearUnReadMessage") {

            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.onMessageFailed("请求失败，" + error.getMessage());
            }

            @Override
            public void onResponse(String response) {
                // The response body is ignored; any successful reply counts as all messages being
                // read.
                mListener.onReadSuccess();
            }
        };
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("userId", AppPreference.getAppPreference().getUserId());
        request.executeGet(params);
    }

    @Override
    public void markMessageRead(MessageNewEntity entity) {
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("msgId", entity.getMsgId());
        // Here the parameters go to the constructor and executePost is given null. The GET calls
        // above instead pass the map to executeGet.
        VolleyRequest<Object> request = new VolleyRequest<Object>("/api/AppRemind/MarkReadMessage", params) {

            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.onMessageFailed("请求失败，" + error.getMessage());
            }

            @Override
            public void onResponse(Object response) {
                mListener.onReadSuccess();
            }
        };
        request.executePost(null);
    }

    @Override
    public void messageHasComplete(final MessageNewEntity entity) {
        try {
            // remindParam must hold a JSON object with an integer RemindId. If it does not parse,
            // or that key is missing, JSONException sends the listener a failure message and no
            // request is made.
            JSONObject jo = new JSONObject(entity.getRemindParam());
            HashMap<String, Object> params = new HashMap<>(1);
            params.put("remindId", jo.getInt("RemindId"));
            VolleyRequest<MessageComplete> request = new VolleyRequest<MessageComplete>("/api/AppRemind/IsCompleted", params) {
                @Override
                public void onResponse(MessageComplete response) {
                    mListener.onComplete(response.getData(), (MessageNewEntity) externd);
                }

                @Override
                public void onErrorResponse(ResponseError error) {
                    mListener.onMessageFailed("请求失败，不能跳转");
                }
            };
            // The entity is carried in the request's externd field so onResponse can cast it back
            // and pass it, together with the completion data, to onComplete.
            request.externd = entity;
            request.executePost(null);
        } catch (JSONException e) {
            e.printStackTrace();
            mListener.onMessageFailed("不能跳转");
        }
    }
}
