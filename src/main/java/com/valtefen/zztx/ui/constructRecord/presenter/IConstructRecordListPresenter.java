package com.valtefen.zztx.ui.constructRecord.presenter;

import com.valtefen.zztx.presenter.i.IBasePresenter;

/**
 * Presenter contract for the construct record list: a first load by filter, next page, or by
 * customer id.
 */
public interface IConstructRecordListPresenter extends IBasePresenter {
    void getConstructRecordList(String startRecordDate, String endRecordDate, String startFollowDate, String endFollowDate, int customerId);

    void getNext();


    void getConstructRecordListById(long customerId);
}
