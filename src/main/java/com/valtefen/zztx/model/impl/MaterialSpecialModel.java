/*
 * Loads a two-level list of special materials: categories as groups, the materials of one category
 * as children, and a keyword search, each delivered to one listener. Each of the three lookups
 * keeps its own request field. The group load and the search cancel each other's pending request,
 * so only the one asked for last is meant to answer. The child load only cancels an earlier child
 * load. onDestroy cancels all three requests and drops the listener.
 */
package com.valtefen.zztx.model.impl;

import android.text.TextUtils;

import com.valtefen.zztx.entity.Material;
import com.valtefen.zztx.entity.MaterialCategory;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.model.i.IMaterialSpecialModel;
import com.valtefen.zztx.presenter.listener.OnMaterialSpecialListener;
import com.android.common.http.ResponseError;

import java.util.HashMap;
import java.util.List;

public class MaterialSpecialModel implements IMaterialSpecialModel {

    private static final String TAG = MaterialSpecialModel.class.getSimpleName();
    private OnMaterialSpecialListener mListener;
    private VolleyRequest<List<Material>> materialRequest;
    private VolleyRequest<List<MaterialCategory>> specialMaterialRequest;
    private VolleyRequest<List<Material>> mSearchRequest;

    private static final String URL_GET_SPECIAL_MATERIAL = "/Api/MaterialApply/GetSpecialMaterialClass";
    private static final String URL_GET_MATERIAL = "/Api/MaterialApply/GetSpecialMaterialByClassId";
    private static final String URL_SEARCH_SPECIAL_MATERIAL = "/Api/MaterialApply/QuerypecialMaterial";

    public MaterialSpecialModel(OnMaterialSpecialListener listener) {
        mListener = listener;
    }


    @Override
    public void loadChildList(final long materialClassId, final int childPosition) {
        // Only one child load is kept in flight. A new call cancels the previous request, so only
        // the latest category's response is meant to arrive.
        if (materialRequest != null) {
            materialRequest.cancel();
        }
        // A fresh request is built on each call so the callback captures this call's
        // childPosition, letting the listener place the materials under the right row. Failures
        // report a fixed message without the server's detail.
        materialRequest = new VolleyRequest<List<Material>>(URL_GET_MATERIAL) {
            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.onLoadChildError("数据加载失败");
            }

            @Override
            public void onResponse(List<Material> response) {
                mListener.onChildSuccess(response,childPosition);
            }
        };
        HashMap<String,Object> params = new HashMap<>(1);
        params.put("materialClassId",materialClassId);
        materialRequest.executeGet(params);
    }

    @Override
    public void loadGroupList() {
        if (mSearchRequest != null) {
            mSearchRequest.cancel();
        }
        // The category request is created once and reused. On later calls it is cancelled first
        // and then executed again, with no parameters.
        if (specialMaterialRequest == null) {

            specialMaterialRequest = new VolleyRequest<List<MaterialCategory>>(URL_GET_SPECIAL_MATERIAL) {
                @Override
                public void onErrorResponse(ResponseError error) {
                    mListener.onError("数据加载失败," + error.getMessage());
                }

                @Override
                public void onResponse(List<MaterialCategory> response) {
                    mListener.onSuccess(response);
                }
            };
        } else {
            specialMaterialRequest.cancel();
        }
        specialMaterialRequest.executeGet();
    }

    @Override
    public void search(String keyword) {

        // A null or empty keyword returns without any request or callback, and it leaves any
        // pending group load running.
        if (TextUtils.isEmpty(keyword))return;

        if (specialMaterialRequest != null) {
            specialMaterialRequest.cancel();
        }
        // Like the group request, the search request is created on first use and then cancelled
        // and reused on later calls. Only its "value" parameter changes between calls.
        if (mSearchRequest == null) {

            mSearchRequest = new VolleyRequest<List<Material>>(URL_SEARCH_SPECIAL_MATERIAL) {
                @Override
                public void onErrorResponse(ResponseError error) {
                    mListener.onError("搜索失败," + error.getMessage());
                }

                @Override
                public void onResponse(List<Material> response) {
                    mListener.onSearchSuccess(response);
                }
            };
        } else {
            mSearchRequest.cancel();
        }
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("value", keyword);
        mSearchRequest.executeGet(params);
    }

    @Override
    public void onDestroy() {
        if (mSearchRequest != null) {
            mSearchRequest.cancel();
        }
        if (specialMaterialRequest != null) {
            specialMaterialRequest.cancel();
        }
        if (materialRequest != null) {
            materialRequest.cancel();
        }
        mListener = null;
    }
}
