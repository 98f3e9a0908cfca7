/*
 * Paired success and failure callbacks for loading check records and for setting customer
 * confirmation; the confirmation success carries an untyped object.
 */
package com.valtefen.zztx.presenter.listener;

import com.valtefen.zztx.entity.CheckRecord;

import java.util.List;

public interface OnCheckRecordListener {
    void onGetCheckRecordFailed(String msg);

    void onGetCheckRecordSuccess(List<CheckRecord> checkRecords);

    void onSetCustomerConfirmFailed(String msg);

    void onSetCustomerConfirmSuccess(Object obj);
}
