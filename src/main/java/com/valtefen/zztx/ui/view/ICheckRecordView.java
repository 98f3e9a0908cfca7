/*
 * Two operations, each with a success and a failure callback: loading a CheckRecord list, and
 * setting customer confirmation, whose success carries no payload.
 */
package com.valtefen.zztx.ui.view;

import com.valtefen.zztx.entity.CheckRecord;

import java.util.List;

public interface ICheckRecordView extends IBaseView {
    void getCheckRecordSuccess(List<CheckRecord> checkRecords);
    void getCheckRecordFailed(String message);


    void handlerSetCustomerConfirmSucces();
    void handlerSetCustomerConfirmFailed(String message);
}
