/*
 * Sends two POST requests for construction-plan dates and hands each result to the listener given
 * in the constructor. check posts a DateBean and receives one DateBean back; calFinishDate posts
 * the CalFinishDate body with isSkipHoliday and op as request parameters and receives a list. Each
 * request is passed to addRequest under a fixed key before it is executed.
 */
package com.valtefen.zztx.ui.plan.model;

import com.valtefen.zztx.entity.CalFinishDate;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.model.impl.BaseModel;
import com.valtefen.zztx.ui.plan.bean.DateBean;
import com.valtefen.zztx.ui.plan.listener.OnDateSkipHolidayListener;
import com.android.common.http.ResponseError;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 工作日计算由服务器完成，这里只提交参数并把结果交回
 */
public class DateSkipHolidayModel extends BaseModel<OnDateSkipHolidayListener> implements IDateSkipHolidayModel {

    public DateSkipHolidayModel(OnDateSkipHolidayListener listener) {
        super(listener);
    }

    @Override
    public void check(DateBean date) {
        VolleyRequest<DateBean> request = new VolleyRequest<DateBean>("/Api/ConstructionPlan/CheckDateSkipHoliday") {
            @Override
            public void onErrorResponse(ResponseError error) {
                // The null check skips the callback when no listener is set at the time the
                // response arrives.
                if (mListener != null) mListener.onCheckFailed(error.getMessage());
            }

            @Override
            public void onResponse(DateBean response) {
                if (mListener != null) mListener.onCheckSuccess(response);
            }
        };
        addRequest("check", request);
        request.executePost(date);
    }

    @Override
    public void calFinishDate(CalFinishDate calFinishDate, boolean isSkipHoliday, int op) {
        // A capacity of 2 matches the two parameters sent alongside the posted body.
        HashMap<String, Object> params = new HashMap<>(2);
        params.put("isSkipHoliday", isSkipHoliday);
        params.put("op", op);
        VolleyRequest<ArrayList<DateBean>> request = new VolleyRequest<ArrayList<DateBean>>("/Api/ConstructionPlan/CalFinishDate", params) {
            @Override
            public void onErrorResponse(ResponseError error) {
                if (mListener != null) mListener.calFinishDateFailed(error.getMessage());
            }

            @Override
            public void onResponse(ArrayList<DateBean> response) {
                if (mListener != null) mListener.calFinishDateSuccess(response);
            }
        };
        addRequest("calFinishDate", request);
        request.executePost(calFinishDate);
    }
}
