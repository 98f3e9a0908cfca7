/*
 * Callbacks the list model uses to report first-page loads and next-page loads, each with its rows
 * on success or a message on failure.
 */
package com.valtefen.zztx.ui.constructRecord.listener;

import com.valtefen.zztx.entity.constructRecord.ConstructLog;

import java.util.List;

public interface OnConstructRecordListListener {

    void onGetConstructRecordListSuccess(List<ConstructLog> datas);

    void onGetConstructRecordListFailed(String msg);

    void onGetNextSuccess(List<ConstructLog> datas);

    void onGetNextFailed(String msg);
}
