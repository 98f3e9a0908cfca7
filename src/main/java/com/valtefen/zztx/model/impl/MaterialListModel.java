/*
 * Loads material categories for a customer from one of four endpoints and passes either the list
 * or an error text to the listener. Main, assist and by-area loads share requestMaterial, and
 * special-material loads use requestSpecialMaterial. Each load cancels the pending request in the
 * field it is about to replace. Every success goes to the same onSuccess, so the listener is not
 * told which endpoint answered.
 */
package com.valtefen.zztx.model.impl;

import com.valtefen.zztx.entity.MaterialCategory;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.model.i.IMaterialListModel;
import com.valtefen.zztx.presenter.listener.OnMaterialListListener;
import com.android.common.http.ResponseError;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MaterialListModel implements IMaterialListModel {
    private OnMaterialListListener materialListListener;
    private static final String URL_GET_MATERIAL = "/api/MaterialApply/GetMasterBudgetGroupByMaterialClass";
    private static final String URL_GET_ASSIST_MATERIAL = "/api/MaterialApply/GetSubBudgetGroupByMaterialClass";
    private static final String URL_GET_SPECIAL_MATERIAL = "/Api/MaterialApply/GetSpecialMaterialAndMaterialClass";
    private VolleyRequest<List<MaterialCategory>> requestSpecialMaterial;
    private VolleyRequest<List<MaterialCategory>> requestMaterial;

    public MaterialListModel(OnMaterialListListener materialListListener) {
        this.materialListListener = materialListListener;
    }

    /**
     * 加载材料类别(主材费中的材料和辅材费中的材料)
     */
    private void loadMaterial(int intentCustomerId, int materialListTabIndex) {
        // Index 0 selects URL_GET_MATERIAL. Any other index, such as 1 or 5, selects
        // URL_GET_ASSIST_MATERIAL.
        String url = materialListTabIndex == 0 ? URL_GET_MATERIAL : URL_GET_ASSIST_MATERIAL;
        if (requestMaterial != null) {
            requestMaterial.cancel();
        }
        requestMaterial = new VolleyRequest<List<MaterialCategory>>(url) {
            @Override
            public void onErrorResponse(ResponseError error) {
                // The error object itself is concatenated, so its toString text is shown. The
                // special-material load shows only the fixed text.
                materialListListener.onError("数据加载失败!" + error);
            }

            @Override
            public void onResponse(List<MaterialCategory> response) {
                materialListListener.onSuccess(response);
            }
        };
        Map<String, Object> params = new HashMap<>(2);
        // The id is sent under the key customerId.
        params.put("customerId", intentCustomerId);
        requestMaterial.executeGet(params);
    }

    @Override
    public void loadMaterialByArea(int customerId) {
        if (requestSpecialMaterial != null) {
            requestSpecialMaterial.cancel();
        }
        if (requestMaterial != null) {
            requestMaterial.cancel();
        }
        // The by-area result is stored in requestMaterial, so a later tab load will cancel it and
        // onDestroy will cancel it too.
        requestMaterial = new VolleyRequest<List<MaterialCategory>>("/Api/MaterialApply/GetMasterBudgetGroupByArea") {

            @Override
            public void onErrorResponse(ResponseError error) {
                materialListListener.onError("数据加载失败!" + error);
            }

            @Override
            public void onResponse(List<MaterialCategory> response) {
                materialListListener.onSuccess(response);
            }
        };
        Map<String, Object> params = new HashMap<>(1);
        params.put("customerId", customerId);
        requestMaterial.executeGet(params);
    }

    /**
     * 加载特殊材料下的材料类别
     */
    private void loadSpecialMaterial(int intentCustomerId) {
        if (requestSpecialMaterial != null) {
            requestSpecialMaterial.cancel();
        }
        requestSpecialMaterial = new VolleyRequest<List<MaterialCategory>>(URL_GET_SPECIAL_MATERIAL) {
            @Override
            public void onErrorResponse(ResponseError error) {
                materialListListener.onError("数据加载失败!");
            }

            @Override
            public void onResponse(List<MaterialCategory> response) {
                materialListListener.onSuccess(response);
            }
        };
        Map<String, Object> params = new HashMap<>(1);
        params.put("customerId", intentCustomerId);
        requestSpecialMaterial.executeGet(params);
    }

    @Override
    public void load(int intentCustomerId, int index) {
        if (index == -1) {
            loadSpecialMaterial(intentCustomerId);
        } else {
            loadMaterial(intentCustomerId, index);
        }
    }

    @Override
    public void onDestroy() {
        if (requestMaterial != null) {
            requestMaterial.cancel();
        }
        if (requestSpecialMaterial != null) {
            requestSpecialMaterial.cancel();
        }
        requestSpecialMaterial = null;
    }
}
