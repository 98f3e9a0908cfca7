/*
 * Contract for fetching user log entries between a start date and an end date.
 */
package com.valtefen.zztx.model.i;

public interface IUserLogModel extends IBaseModel {
    void getUserLog(String startDate, String endDate);
}
