/*
 * Writes material chat entries to the server: saveSupplyChatLog posts a new log entry for a
 * business record, and saveSupplyChatLogReply posts a reply tied to an existing log entry. Each
 * method builds a map of body fields, wraps it in an anonymous VolleyRequest and calls
 * executePost. The request's two callbacks map a transport error, a non-zero status or a zero
 * status onto the listener's matching pair of methods. Both operations share the single listener
 * passed to the constructor, so a caller learns which operation finished only from which callback
 * fires. The class keeps no other state.
 */
package com.valtefen.zztx.ui.material.model;

import com.valtefen.zztx.entity.seaCustomer.NormalResult;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.ui.material.listener.OnMaterialCommunicateReplyListener;
import com.valtefen.zztx.ui.rectification.bean.FileAttachmentViewDto;
import com.android.common.http.ResponseError;

import java.util.HashMap;
import java.util.Map;

public class MaterialCommunicateReplyModel implements IMaterialCommunicateReplyModel{

    private OnMaterialCommunicateReplyListener mListener;

    public MaterialCommunicateReplyModel(OnMaterialCommunicateReplyListener listener){
        mListener = listener;
    }

    @Override
    public void saveSupplyChatLog(FileAttachmentViewDto attachmentViewDto, String content, String businessId) {

        String url = "/api/SupplyChatLog/SaveSupplyChatLog";
        Map<String, Object> body = new HashMap<>();
        // Body keys are capitalized here, unlike the lower-case businessId and businessType keys
        // used when fetching logs.
        body.put("Attachment", attachmentViewDto);
        body.put("Content",content);
        // businessId arrives as a String here, while the fetch side takes it as a long.
        body.put("BusinessId",businessId);
        // BusinessType is always sent as 1, whatever record the caller is working with; the fetch
        // side instead takes the type from its caller.
        body.put("BusinessType",1);
        VolleyRequest<NormalResult<Object>> request = new VolleyRequest<NormalResult<Object>>(url) {
            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.onSaveSupplyChatLogFailed(error.getMessage());
            }

            @Override
            public void onResponse(NormalResult<Object> result) {
                // Only status 0 counts as saved; whatever payload the NormalResult carries is not
                // read.
                if (result.getStatus() == 0) {
                    mListener.onSaveSupplyChatLogSuccess();
                }else {
                    mListener.onSaveSupplyChatLogFailed(result.getMsg());
                }
            }
        };
        request.executePost(body);
    }

    @Override
    public void saveSupplyChatLogReply(FileAttachmentViewDto attachmentViewDto, String content, long id) {
        String url = "/api/SupplyChatLog/SaveSupplyChatLogReply";
        Map<String, Object> body = new HashMap<>();
        body.put("Attachment", attachmentViewDto);
        body.put("Content",content);
        // A reply is linked to its parent entry by ChatLogId alone; no BusinessId or BusinessType
        // is sent with it.
        body.put("ChatLogId",id);
        VolleyRequest<NormalResult<Object>> request = new VolleyRequest<NormalResult<Object>>(url) {
            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.onSaveSupplyChatLogReplyFailed(error.getMessage());
            }

            @Override
            public void onResponse(NormalResult<Object> result) {
                // Same status rule as the log save, but routed to the reply callbacks so the
                // caller can tell the two operations apart.
                if (result.getStatus() == 0) {
                    mListener.onSaveSupplyChatLogReplySuccess();
                }else {
                    mListener.onSaveSupplyChatLogReplyFailed(result.getMsg());
                }
            }
        };
        request.executePost(body);
    }
    @Override
    public void onDestroy() {

    }
}
