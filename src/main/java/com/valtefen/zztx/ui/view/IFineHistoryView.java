/*
 * Delivers a FineDetail list, or an error string on failure, to the implementing screen.
 */
package com.valtefen.zztx.ui.view;

import com.valtefen.zztx.entity.fine.FineDetail;

import java.util.List;

public interface IFineHistoryView extends IBaseView {
    void handlerLoadData(List<FineDetail> fineDetails);

    void handlerLoadFailed(String error);
}
