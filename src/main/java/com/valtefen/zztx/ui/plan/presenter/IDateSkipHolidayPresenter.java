/*
 * Declares the two requests a view makes: checking a single date and calculating finish dates.
 */
package com.valtefen.zztx.ui.plan.presenter;

import com.valtefen.zztx.entity.CalFinishDate;
import com.valtefen.zztx.ui.plan.bean.DateBean;

public interface IDateSkipHolidayPresenter {

    void check(DateBean diff);

    void calFinishDate(CalFinishDate calFinishDate, boolean isSkipHoliday, int op);
}
