/*
 * Delivers a BudgetChangeResult on success, or an error string on failure, to the implementing
 * screen.
 */
package com.valtefen.zztx.ui.view;

import com.valtefen.zztx.entity.BudgetChangeResult;

public interface IBudgetChangeView extends IBaseView {
    void handlerLoadBudgetChangeData(BudgetChangeResult budgetChangeResult);

    void handlerLoadBudgetChangeDataFailed(String error);
}
