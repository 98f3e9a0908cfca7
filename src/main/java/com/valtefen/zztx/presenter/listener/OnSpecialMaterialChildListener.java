/*
 * Delivers a list of materials on success, or an error message on failure.
 */
package com.valtefen.zztx.presenter.listener;

import com.valtefen.zztx.entity.Material;

import java.util.List;

public interface OnSpecialMaterialChildListener {
    void onResponseSuccess(List<Material>  dataList);

    void onResponseError(String msg);
}
