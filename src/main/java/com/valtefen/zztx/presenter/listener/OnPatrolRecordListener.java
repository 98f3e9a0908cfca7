/*
 * Delivers a list of patrol record details, or a failure message.
 */
package com.valtefen.zztx.presenter.listener;

import com.valtefen.zztx.entity.PatrolDetail;

import java.util.List;

public interface OnPatrolRecordListener {
    void onSuccess(List<PatrolDetail>  detailList);

    void onError(String msg);
}
