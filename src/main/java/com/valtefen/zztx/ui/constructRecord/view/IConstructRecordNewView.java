/*
 * Callbacks that report four requests, each as a success and failure pair where a failure carries
 * only a message: customer info as a RelevanceInfo, description strings, stop reason strings, and
 * the save of a construct record, whose success passes an untyped object.
 */
package com.valtefen.zztx.ui.constructRecord.view;

import com.valtefen.zztx.entity.constructRecord.RelevanceInfo;
import com.valtefen.zztx.ui.view.IBaseView;

import java.util.ArrayList;
import java.util.List;

public interface IConstructRecordNewView extends IBaseView{
    void handlerGetCustomerInfoSuccess(RelevanceInfo relevanceInfo);
    void handlerGetCustomerInfoFailed(String message);

    void handlerGetConstructDiscriptSuccess(ArrayList<String> list);
    void handlerGetConostructDiscriptFailed(String message);

    void handlerGetStopReasonSuccess(List<String> list);
    void handlerGetStopReasonFailed(String message);

    void handlerSaveConstructRecordSuccess(Object o);
    void handlerSaveConstructRecordFailed(String message);
}
