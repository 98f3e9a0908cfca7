/*
 * Declares submitting a plan's start with its actual start date and the attached plan pictures.
 */
package com.valtefen.zztx.presenter.i;

import com.valtefen.zztx.entity.PlanPicture;

import java.util.ArrayList;
import java.util.Date;

public interface IPlanOkStartPresenter extends IBasePresenter{
    //提交开工
    public void submit(long planId, Date actualStartDate, ArrayList<PlanPicture> datas);
}
