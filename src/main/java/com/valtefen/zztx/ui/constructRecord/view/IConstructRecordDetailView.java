/*
 * Callbacks that report a construct record delete: the result object on success, or a failure
 * message.
 */
package com.valtefen.zztx.ui.constructRecord.view;

import com.valtefen.zztx.ui.view.IBaseView;

public interface IConstructRecordDetailView extends IBaseView{
    void handlerDeleteConstructRecordSuccess(Object entity);
    void handlerDeleteConstructRecordFailed(String message);
}
