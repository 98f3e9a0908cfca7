/*
 * Receives either a single newest material record or a record list, with one failure callback
 * carrying a message.
 */
package com.valtefen.zztx.presenter.listener;

import com.valtefen.zztx.entity.MaterialNewRecord;
import com.valtefen.zztx.entity.MaterialRecord;

import java.util.ArrayList;

public interface OnMaterialRecordListener {
    void onGetMaterialNewRecord(MaterialNewRecord record);

    void onGetMaterialRecord(ArrayList<MaterialRecord> dataList);

    void onGetMaterialRecordFailed(String msg);
}
