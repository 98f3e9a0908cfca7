/*
 * Declares loading staff logs between a start date and an end date, both passed as strings.
 */
package com.valtefen.zztx.presenter.i;

public interface IUserLogPresenter extends IBasePresenter{
    //人员日志
    public void getUserLog(String startDate, String endDate);
}
