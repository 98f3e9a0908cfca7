/*
 * Delivers a DailyPatrol list, or an error string on failure, to the implementing screen.
 */
package com.valtefen.zztx.ui.view;

import com.valtefen.zztx.entity.DailyPatrol;

import java.util.List;

public interface IDailyPatrolView extends IBaseView {

    void handlerLoadData(List<DailyPatrol> dailyPatrols);

    void handlerLoadFailed(String error);
}
