/*
 * Fetches the materials of one special-material class, by class id, from the
 * GetSpecialMaterialByClassId endpoint. It passes the list, or a fixed failure message, to the
 * listener. A new load cancels the request still held, so only the latest class id's request is
 * kept. Both callbacks check the listener for null, so a reply arriving after onDestroy has
 * cleared it is dropped rather than delivered.
 */
package com.valtefen.zztx.model.impl;

import com.valtefen.zztx.entity.Material;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.model.i.ISpecialMaterialChildModel;
import com.valtefen.zztx.presenter.listener.OnSpecialMaterialChildListener;
import com.android.common.http.ResponseError;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpecialMaterialChildModel implements ISpecialMaterialChildModel {
        private static final String URL_GET_MATERIAL = "/Api/MaterialApply/GetSpecialMaterialByClassId";
        private OnSpecialMaterialChildListener mListener;
        private VolleyRequest<List<Material>> materialRequest;

        public SpecialMaterialChildModel(OnSpecialMaterialChildListener mListener) {
            this.mListener = mListener;
        }


         @Override
         public void loadChildList(long materialClassID) {
             // The field holds a single request, so the previous class's request is cancelled
             // before its reference is lost.
             if (materialRequest != null) {
                 materialRequest.cancel();
             }
     
             materialRequest = new VolleyRequest<List<Material>>(URL_GET_MATERIAL) {
                 @Override
                 public void onResponse(List<Material> response) {
                     if (mListener != null) {
                         mListener.onResponseSuccess(response);
                     }
                 }
     
                 @Override
                 public void onErrorResponse(ResponseError error) {
                     if (mListener != null) {
                         mListener.onResponseError("数据加载失败");
                     }
                 }
             };
     
             // Capacity 1 matches the single query parameter, materialClassId.
             Map<String, Object> params = new HashMap<>(1);
             params.put("materialClassId", materialClassID);
             materialRequest.executeGet(params);
         }

    @Override
    public void onDestroy() {
        if (materialRequest != null) {
            materialRequest.cancel();
        }
        // Setting the listener to null is what the callbacks' null checks rely on once the model
        // is destroyed.
        mListener = null;
    }
}
