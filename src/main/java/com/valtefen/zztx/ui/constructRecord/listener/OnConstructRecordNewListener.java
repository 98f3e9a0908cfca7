/*
 * Callbacks for the new-record screen's lookups and its save: customer info for a date,
 * description choices, stop reasons and the save result. Each has a matching failure variant that
 * carries a message.
 */
package com.valtefen.zztx.ui.constructRecord.listener;

import com.valtefen.zztx.entity.constructRecord.RelevanceInfo;

import java.util.ArrayList;
import java.util.List;

public interface OnConstructRecordNewListener {

    void onGetCustomerInfoSuccess(RelevanceInfo bean);

    void onGetCustomerInfoFailed(String msg);

    void onGetConstructDiscriptSuccess(ArrayList<String> Descripts);

    void onGetConostructDiscriptFailed(String msg);

    void onSaveConstructRecordSuccess(Object object);

    void onSaveConstructRecordFailed(String msg);

    void onGetStopReasonSuccess(List<String> sotps);

    void onGetStopReasonFailed(String msg);
}
