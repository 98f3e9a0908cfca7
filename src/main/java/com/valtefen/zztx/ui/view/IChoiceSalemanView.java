/*
 * Delivers a list of SalemanPinYinList entries on success, or an error message on failure, to the
 * implementing screen.
 */
package com.valtefen.zztx.ui.view;

import com.valtefen.zztx.entity.SalemanPinYinList;

import java.util.ArrayList;

public interface IChoiceSalemanView extends IBaseView {
    void handlerLoadSaleman(ArrayList<SalemanPinYinList> pinYinLists);

    void handlerLoadSalemanFailed(String errorMessage);
}
