/*
 * Runs the two network steps: a file upload to the storage service, then a GET that records the
 * returned path on the draft or intent customer. Every call replaces the single request field, so
 * onDestroy cancels only the most recent request. All outcomes go to the OnHeadPicListener given
 * at construction.
 */
package com.valtefen.zztx.ui.headPic.model;

import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.User;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.ui.customer.CustomerState;
import com.valtefen.zztx.ui.headPic.listener.OnHeadPicListener;
import com.valtefen.zztx.util.FileUtil;
import com.android.common.http.ResponseError;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 图片提交到服务器
 */
public class HeadPicModel implements IHeadPicModel {

    private VolleyRequest request;
    private OnHeadPicListener mListener;

    public HeadPicModel(OnHeadPicListener listener) {
        mListener = listener;
    }

    @Override
    public void onDestroy() {
        if (request != null) {
            request.cancel();
        }
    }

    /**
     * 上传图片
     *
     * @param user   交易员
     * @param customer   客户信息
     * @param imgPath 图片路径
     */
    @Override
    public void uploadImage(User user, Customer customer, String imgPath) {
        // The suffix picks the storage folder; with org code "A1", a draft customer and extension
        // "png", the URL becomes "/StorageService/FileUpload/A1_Crm_DraftCustomer/png".
        String folderSuffix = "";
        if (customer.getCustomerState() == CustomerState.STATE_DRAFT) {
            folderSuffix = "_DraftCustomer";
        } else {
            folderSuffix = "_IntentCustomer";
        }
        File file = new File(imgPath);
        String extension = FileUtil.getExtensionName(file.getName());
        // File.separator is "/" on Android, so it serves here as the URL path separator.
        request = new VolleyRequest<String>(
                "/StorageService/FileUpload" + File.separator
                        + user.getOrgCode() + "_Crm" + folderSuffix + File.separator + extension) {

            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.onUploadFialed(error.getMessage());
            }

            @Override
            public void onResponse(String response) {
                // The raw response string is taken as the stored file path and passed on for the
                // second step.
                mListener.onUploadSuccess(response);
            }
        };
        // If the file is missing, nothing is sent and the failure callback fires.
        if (file.exists()) {
            request.uploadImage(file);
        } else {
            mListener.onUploadFialed("图片文件不存在");
        }
    }

    /**
     * 客户意向单的照片信息上传到数据库
     *
     * @param customerId 客户id
     * @param path       照片路径
     */
    @Override
    public void uploadDraftCustomerPhoto(int customerId, String path) {
        // Overwrites any earlier request, so an upload still in flight can no longer be cancelled
        // through onDestroy.
        request = new VolleyRequest<Object>("/api/Form/UpLoadDraftCustomerPhoto") {
            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.onCustomerFailed(error.getMessage());
            }

            @Override
            public void onResponse(Object response) {
                // The response body is ignored; success always reports an empty message.
                mListener.onCustomerSuccess("");
            }
        };
        Map<String, Object> params = new HashMap<>();
        // The parameter names are sent exactly as written, including their casing, as GET query
        // values.
        params.put("draftCustomerid", customerId);
        params.put("path", path);
        request.executeGet(params);
    }

    /**
     * 客户要货单插入照片信息
     *
     * @param customerId 客户Id
     * @param path       照片路径
     */
    @Override
    public void uploadItentCustomerPhoto(int customerId, String path) {
        request = new VolleyRequest<Object>("/api/Form/UpLoadIntentCustomerPhoto") {
            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.onCustomerFailed(error.getMessage());
            }

            @Override
            public void onResponse(Object response) {
                mListener.onCustomerSuccess("");
            }
        };
        Map<String, Object> params = new HashMap<>();
        // Same shape as the draft call, differing only in endpoint and parameter name.
        params.put("intentCustomerid", customerId);
        params.put("path", path);
        request.executeGet(params);
    }


}
