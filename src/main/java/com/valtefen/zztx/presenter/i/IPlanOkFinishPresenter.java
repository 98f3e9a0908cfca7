/*
 * Declares submitting a plan's completion with its actual start and completion dates, a remark and
 * the attached plan pictures.
 */
package com.valtefen.zztx.presenter.i;

import com.valtefen.zztx.entity.PlanPicture;

import java.util.ArrayList;
import java.util.Date;

public interface IPlanOkFinishPresenter extends IBasePresenter{
    //提交完工
    public void submit(long planId, Date actualStartDate, Date actualCompleteDate, String remark, ArrayList<PlanPicture> datas);
}
