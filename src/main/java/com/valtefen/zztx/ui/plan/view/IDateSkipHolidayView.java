/*
 * Declares how a presenter hands results back to the view: data on success, a message on failure.
 */
package com.valtefen.zztx.ui.plan.view;

import com.valtefen.zztx.ui.plan.bean.DateBean;

import java.util.List;

public interface IDateSkipHolidayView {

    void handlerCheckSuccess(DateBean date);

    void handlerCheckFailed(String error);

    void handlerCalFinishDateSuccess(List<DateBean> result);

    void handlerCalFinishDateFailed(String error);

}
