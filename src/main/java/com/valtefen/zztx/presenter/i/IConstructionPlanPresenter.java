/*
 * Declares loading and submitting a customer's construction plan, along with refresh, next-page
 * and reload calls.
 */
package com.valtefen.zztx.presenter.i;

public interface IConstructionPlanPresenter extends IBasePresenter {
    void getConstructionPlan(long CustomerId);

    void submit(long CustomerId);

    void refresh();

    void getNextData();

    void reload();
}
