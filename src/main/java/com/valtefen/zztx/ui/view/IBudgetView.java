/*
 * Success callback taking a BudgetResult and failure callback taking an error string.
 */
package com.valtefen.zztx.ui.view;

import com.valtefen.zztx.entity.BudgetResult;

public interface IBudgetView extends IBaseView {
    void handlerLoadBudgetList(BudgetResult budgetResult);

    void handlerLoadBudgetListFailed(String error);
}
