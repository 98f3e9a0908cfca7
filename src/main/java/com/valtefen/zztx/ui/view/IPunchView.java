/*
 * An attendance punch view receives the punch outcome, a single attendance point, the punch record
 * and a list of outside punches. Each of the three lookups has its own failure method. It also
 * takes a progress dialog toggle.
 */
package com.valtefen.zztx.ui.view;

import com.valtefen.zztx.entity.AttendancePoint;
import com.valtefen.zztx.entity.OutSidePunch;
import com.valtefen.zztx.entity.PunchRecord;

import java.util.ArrayList;

public interface IPunchView extends IBaseView {
    void handlerPunchResponse(boolean result, String error);

    void handlerGetCloseAttendancePoint(AttendancePoint point);

    void handlerGetCloseAttendancePointFailed(String error);

    void setPunchRecord(PunchRecord punchRecord);

    void handlerGetPunchRecordFailed(String error);

    void handlerGeOutsidePunch(ArrayList<OutSidePunch> thisMonthOutSidePunchList);

    void handlerGeOutsidePunchFailed(String error);

    void showProgressDialog(boolean isShow);
}
