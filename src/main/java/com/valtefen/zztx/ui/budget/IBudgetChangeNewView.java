/*
 * Callback contract that delivers a list of budget change results on success, or an error message.
 */
package com.valtefen.zztx.ui.budget;

import com.valtefen.zztx.entity.BudgetChangeNewBean;
import com.valtefen.zztx.ui.view.IBaseView;

import java.util.List;

public interface IBudgetChangeNewView extends IBaseView {
    void handlerGetBudgetChangeSuccess(List<BudgetChangeNewBean> results);

    void handlerGetBudgetChangeFailed(String error);
}
