/*
 * Declares the presenter contract for the new-record screen: customer info, description options,
 * stop reasons and saving.
 */
package com.valtefen.zztx.ui.constructRecord.presenter;

import com.valtefen.zztx.entity.constructRecord.ConstructRecord;
import com.valtefen.zztx.presenter.i.IBasePresenter;

import java.util.Date;

public interface IConstructRecordNewPresenter extends IBasePresenter {
    /**
     * The record date goes along with the customer id.
     */
    void getCustomerInfo(int customerId,Date recordDate);

    void getConstructDistcript();

    void saveConstructRecord(ConstructRecord constructRecord);

    void getStopReason();//获取暂停原因

}
