/*
 * Delivers the budget list and the budget-change data, and each has its own failure callback with
 * a message.
 */
package com.valtefen.zztx.presenter.listener;

import com.valtefen.zztx.entity.BudgetChangeResult;
import com.valtefen.zztx.entity.BudgetResult;

public interface OnBudgetListener {
     void onLoadBudgetList(BudgetResult data);

     void onLoadBudgetListFailed(String msg);

     void onLoadBudgetChangeData(BudgetChangeResult data);

     void onLoadBudgetChangeDataFailed(String msg);
}
