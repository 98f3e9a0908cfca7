/*
 * Returns one DailyPatrol on success, or an error message.
 */
package com.valtefen.zztx.presenter.listener;

import com.valtefen.zztx.entity.DailyPatrol;

public interface OnDailyPatrolDetailListener {
    void onSuccess(DailyPatrol entity);

    void onError(String msg);
}
