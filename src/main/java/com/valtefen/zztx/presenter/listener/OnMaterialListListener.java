/*
 * Delivers MaterialCategory entries on success, or an error message when loading fails.
 */
package com.valtefen.zztx.presenter.listener;

import com.valtefen.zztx.entity.MaterialCategory;

import java.util.List;

/**
 * 物料清单Listener
 */

public interface OnMaterialListListener {
    void onSuccess(List<MaterialCategory> categories);

    void onError(String msg);
}
