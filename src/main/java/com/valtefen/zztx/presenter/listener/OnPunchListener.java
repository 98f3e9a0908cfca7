/*
 * Callbacks for attendance punching: the punch record, the closest attendance point, the punch
 * request outcome flagged by boolean, and the outside punch list. Each of the three fetches has a
 * paired failure method carrying a message, while the punch request reports both outcomes through
 * one method.
 */
package com.valtefen.zztx.presenter.listener;

import com.valtefen.zztx.entity.AttendancePoint;
import com.valtefen.zztx.entity.OutSidePunch;
import com.valtefen.zztx.entity.PunchRecord;

import java.util.ArrayList;

public interface OnPunchListener {
    /**
     * 获取考勤记录 Success
     *
     * @param record
     */
    void onGetPunchRecordSuccess(PunchRecord record);

    void onGetPunchRecordFailed(String msg);

    /**
     * 获取最近的考勤点 Success
     */
    void getCloseAttendancePoint(AttendancePoint sitPoint);

    void getCloseAttendancePointFailed(String msg);

    /**
     * 打卡请求结果
     *
     * @param isSuccess
     * @param msg
     */
    void onPunchResponse(boolean isSuccess, String msg);

    /**
     * 获取外出打卡List
     *
     * @param data
     */
    void geOutsidePunch(ArrayList<OutSidePunch> data);

    void geOutsidePunchFailed(String msg);
}
