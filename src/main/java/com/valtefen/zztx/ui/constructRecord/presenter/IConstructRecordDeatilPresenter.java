/*
 * Declares the presenter contract for deleting a record by id.
 */
package com.valtefen.zztx.ui.constructRecord.presenter;

import com.valtefen.zztx.presenter.i.IBasePresenter;

public interface IConstructRecordDeatilPresenter extends IBasePresenter {
    void deleteRecord(int recordId);
}
