/*
 * Callbacks that report construct record list loads, each as a success and failure pair: one pair
 * for the full list load and a second pair, GetNext, for a follow-on load.
 */
package com.valtefen.zztx.ui.constructRecord.view;

import com.valtefen.zztx.entity.constructRecord.ConstructLog;
import com.valtefen.zztx.ui.view.IBaseView;

import java.util.List;

public interface IConstructRecordListView extends IBaseView{
    void handlerGetConstructRecordListSuccess(List<ConstructLog> list);
    void handlerGetConstructRecordListFailed(String message);

    void handlerGetNextSuccess(List<ConstructLog> list);
    void handlerGetNextFailed(String message);

}
