/*
 * Model contract for attendance punches. It submits punch in, punch out and field punch with the
 * current User, a Baidu BDLocation and a punchMac; loads today's records; finds the closest
 * attendance point to a location; and fetches outside punches for a String userId.
 */
package com.valtefen.zztx.model.i;

import com.valtefen.zztx.entity.User;
import com.baidu.location.BDLocation;

public interface IPunchModel extends IBaseModel {

    /**
     * Punch in and punch out pass deviceInfo as the last string, while submitFieldPunch passes a
     * punchReason in that position instead.
     */
    void submitPunchIn(User currentUser, BDLocation location, String punchMac, String deviceInfo);

    void loadTodayPunchRecord();

    void submitPunchOut(User currentUser, BDLocation location, String punchMac, String deviceInfo);

    void submitFieldPunch(User currentUser, BDLocation location, String punchMac, String punchReason);

    void getCloseAttendancePoint(BDLocation location);

    void getOutsidePunch(String userId);

}
