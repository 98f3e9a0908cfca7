/*
 * Declares two operations: checking a DateBean, and computing a finish date from a CalFinishDate
 * with a skip-holiday flag and an int op.
 */
package com.valtefen.zztx.ui.plan.model;

import com.valtefen.zztx.entity.CalFinishDate;
import com.valtefen.zztx.ui.plan.bean.DateBean;

public interface IDateSkipHolidayModel {
    void check(DateBean date);

    void calFinishDate(CalFinishDate calFinishDate, boolean isSkipHoliday, int op);
}
