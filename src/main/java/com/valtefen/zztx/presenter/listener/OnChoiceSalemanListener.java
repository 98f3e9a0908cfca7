/*
 * Delivers SalemanPinYinList entries for choosing, or a failure message.
 */
package com.valtefen.zztx.presenter.listener;

import com.valtefen.zztx.entity.SalemanPinYinList;

import java.util.ArrayList;

public interface OnChoiceSalemanListener {
    void onLoadSaleman(ArrayList<SalemanPinYinList> datas);

    void onLoadSalemanFailed(String msg);
}
