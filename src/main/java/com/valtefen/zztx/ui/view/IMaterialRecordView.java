/*
 * Delivers either a MaterialRecord list or a MaterialNewRecord through separate success methods;
 * only the list form has a failure callback.
 */
package com.valtefen.zztx.ui.view;

import com.valtefen.zztx.entity.MaterialNewRecord;
import com.valtefen.zztx.entity.MaterialRecord;

import java.util.ArrayList;

public interface IMaterialRecordView extends IBaseView {
    void handlerGetMaterialRecord(ArrayList<MaterialRecord> materialRecords);
    void handlerGetMaterialRecordFailed(String message);


    void handlerGetMaterialNewRecord(MaterialNewRecord materialNewRecord);
}
