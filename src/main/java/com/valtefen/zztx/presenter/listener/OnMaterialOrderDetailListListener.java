/*
 * Load, confirm, one-key confirm and reset all each return a MaterialOrderDetail list on success,
 * or a message on failure.
 */
package com.valtefen.zztx.presenter.listener;

import com.valtefen.zztx.entity.MaterialOrderDetail;

import java.util.ArrayList;

public interface OnMaterialOrderDetailListListener {
    void onLoadDetailList(ArrayList<MaterialOrderDetail> data);

    void onLoadDetailListFailed(String msg);

    void onConfirmSuccess(ArrayList<MaterialOrderDetail> data);

    void onConfirmFailed(String msg);

    void onOneKeyConfirmSuccess(ArrayList<MaterialOrderDetail> data);

    void onOneKeyConfirmFailed(String msg);

    void onResetAllSuccess(ArrayList<MaterialOrderDetail> data);

    void onResetAllFailed(String msg);
}
