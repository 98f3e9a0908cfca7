/*
 * Declares attendance punching: a normal punch with a video, a field punch with a photo and an
 * outside punch with a video. Each takes the user, a BDLocation and a remark. It also declares
 * queries for today's records, one day's outside punches and the attendance points near a
 * location.
 */
package com.valtefen.zztx.presenter.i;

import com.valtefen.zztx.entity.User;
import com.baidu.location.BDLocation;

public interface IPunchPresenter extends IBasePresenter{
    //正常考勤
    public void punchIn(User user, BDLocation location, String punchInRemark, String videoPath);
    //外勤考勤
    public void punchOut(User user, BDLocation location, String punchOutRemark, String photoPath);
    //今天打卡记录
    public void getTodayPunchRecord();
    //获取附近考勤的地点
    public void getCloseAttendancePoint(BDLocation bdLocation);

    //获取某一天的外勤打卡记录
    public void getOutsidePunch(String date);
    //外出考勤
    public void punchOutside(User user, BDLocation location, String punchInRemark, String videoPath);
}
