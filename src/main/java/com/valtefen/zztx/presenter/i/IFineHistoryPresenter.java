/*
 * Declares loading the fine history for one int id.
 */
package com.valtefen.zztx.presenter.i;

public interface IFineHistoryPresenter extends IBasePresenter {
    void getFineHistory(int id);
}
