/*
 * Returns the list of DailyPatrol records, or an error message when loading fails.
 */
package com.valtefen.zztx.presenter.listener;

import com.valtefen.zztx.entity.DailyPatrol;

import java.util.List;

public interface OnDailyPatrolListener {
    void onSuccess(List<DailyPatrol> dailyPatrols);

    void onError(String msg);
}
