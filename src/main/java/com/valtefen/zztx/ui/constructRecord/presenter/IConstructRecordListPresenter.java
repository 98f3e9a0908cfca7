/*
 * Declares the presenter contract for a filtered, paged construct-record list and a per-customer
 * list.
 */
package com.valtefen.zztx.ui.constructRecord.presenter;

import com.valtefen.zztx.presenter.i.IBasePresenter;

public interface IConstructRecordListPresenter extends IBasePresenter {
    void getConstructRecordList(String keyWords, String startDate, String endDate, String workPost, int createUserId);

    /**
     * Fetches the page after the last one, using the last filters.
     */
    void getNext();


    void getConstructRecordListById(long customerId);
}
