/*
 * Callback contract that delivers fetched budget change detail items on success, or an error
 * message.
 */
package com.valtefen.zztx.ui.budget;

import com.valtefen.zztx.entity.BudgetChangeDetailBean;
import com.valtefen.zztx.ui.view.IBaseView;

import java.util.List;

public interface IBudgetChangeDetailNewView extends IBaseView {
    void handlerGetBCDetailSuccess(List<BudgetChangeDetailBean> item);

    void handlerGetBCDetailFailed(String error);
}
