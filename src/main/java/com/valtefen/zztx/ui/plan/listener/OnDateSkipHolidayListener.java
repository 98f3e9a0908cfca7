/*
 * Callbacks for DateSkipHolidayModel: a success and failure pair for checking one date, and
 * another pair for calculating finish dates.
 */
package com.valtefen.zztx.ui.plan.listener;

import com.valtefen.zztx.ui.plan.bean.DateBean;

import java.util.List;

public interface OnDateSkipHolidayListener {
    void onCheckSuccess(DateBean date);

    void onCheckFailed(String error);

    void calFinishDateSuccess(List<DateBean> dates);

    void calFinishDateFailed(String error);
}
