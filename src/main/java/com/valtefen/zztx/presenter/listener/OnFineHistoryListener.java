/*
 * Returns the FineDetail history list, or an error message when loading fails.
 */
package com.valtefen.zztx.presenter.listener;

import com.valtefen.zztx.entity.fine.FineDetail;

import java.util.List;

public interface OnFineHistoryListener {
    void onSuccess(List<FineDetail> fineHistories);

    void onError(String msg);
}
