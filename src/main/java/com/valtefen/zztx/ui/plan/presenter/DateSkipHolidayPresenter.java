/*
 * Connects a date-skip-holiday view to a DateSkipHolidayModel. View requests for a date check or a
 * finish-date calculation go straight to the model. The model reports back through this
 * presenter's listener methods, and each of those forwards to the matching handler on the view.
 * The view given at construction receives every result.
 */
package com.valtefen.zztx.ui.plan.presenter;

import com.valtefen.zztx.entity.CalFinishDate;
import com.valtefen.zztx.ui.plan.bean.DateBean;
import com.valtefen.zztx.ui.plan.listener.OnDateSkipHolidayListener;
import com.valtefen.zztx.ui.plan.model.DateSkipHolidayModel;
import com.valtefen.zztx.ui.plan.model.IDateSkipHolidayModel;
import com.valtefen.zztx.ui.plan.view.IDateSkipHolidayView;

import java.util.List;

public class DateSkipHolidayPresenter implements IDateSkipHolidayPresenter, OnDateSkipHolidayListener {

    private IDateSkipHolidayView mView;
    private IDateSkipHolidayModel mModel;

    public DateSkipHolidayPresenter(IDateSkipHolidayView mView) {
        this.mView = mView;
        // The model is built with this presenter as its listener, so its callbacks arrive in the
        // onCheck and calFinishDate methods below.
        mModel = new DateSkipHolidayModel(this);
    }

    @Override
    public void check(DateBean date) {
        mModel.check(date);
    }

    @Override
    public void calFinishDate(CalFinishDate calFinishDate, boolean isSkipHoliday, int op) {
        // The arguments pass through unchanged, and the outcome returns through
        // calFinishDateSuccess or calFinishDateFailed.
        mModel.calFinishDate(calFinishDate, isSkipHoliday, op);
    }

    @Override
    public void onCheckSuccess(DateBean dates) {
        mView.handlerCheckSuccess(dates);
    }

    @Override
    public void onCheckFailed(String error) {
        mView.handlerCheckFailed(error);
    }

    @Override
    public void calFinishDateSuccess(List<DateBean> dates) {
        mView.handlerCalFinishDateSuccess(dates);
    }

    @Override
    public void calFinishDateFailed(String error) {
        mView.handlerCalFinishDateFailed(error);
    }
}
