/*
 * Declares loading a budget list and budget change data, both selected by an int type.
 */
package com.valtefen.zztx.presenter.i;

public interface IBudgetPresenter extends IBasePresenter {
    void getBudgetList(int type);
    void getBudgetChangeData(int type);
}
