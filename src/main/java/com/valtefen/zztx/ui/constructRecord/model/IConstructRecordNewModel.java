/*
 * Model contract for the new-record screen: look up customer info for a date, fetch the two choice
 * lists, and save a record.
 */
package com.valtefen.zztx.ui.constructRecord.model;

import com.valtefen.zztx.entity.constructRecord.ConstructRecord;
import com.valtefen.zztx.model.i.IBaseModel;

import java.util.Date;

public interface IConstructRecordNewModel extends IBaseModel {
    void getCustomerInfo(int intentCustomerId, Date stopDate);

    void getConstructDistcript();

    void saveConstructRecord(ConstructRecord constructRecord);

    void getStopReason();
}
