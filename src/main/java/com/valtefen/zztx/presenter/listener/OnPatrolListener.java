/*
 * Delivers a list of patrol types on success, or a failure message.
 */
package com.valtefen.zztx.presenter.listener;

import com.valtefen.zztx.entity.PatrolType;

import java.util.List;

public interface OnPatrolListener {
    void onSuccess(List<PatrolType>  dataList);

    void onError(String msg);
}
