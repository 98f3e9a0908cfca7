/*
 * Delivers PatrolFineData or a load failure, and save and submit outcomes as flag and message.
 */
package com.valtefen.zztx.presenter.listener;

import com.valtefen.zztx.entity.fine.PatrolFineData;

/**
 * 处罚通知Listener
 */

public interface OnFineListener {
    void onLoadData(PatrolFineData data);

    void onLoadDataFailed(String msg);

    void onSaveResponse(boolean b, String msg);

    void onSubmitResponse(boolean b, String msg);
}
