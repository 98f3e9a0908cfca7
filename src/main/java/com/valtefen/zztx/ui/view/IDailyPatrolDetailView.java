/*
 * Delivers one loaded DailyPatrol, or an error string on failure, to the implementing screen.
 */
package com.valtefen.zztx.ui.view;

import com.valtefen.zztx.entity.DailyPatrol;

public interface IDailyPatrolDetailView extends IBaseView {



    void handlerLoadData(DailyPatrol dailyPatrol);

    void handlerLoadFailed(String error);
}
