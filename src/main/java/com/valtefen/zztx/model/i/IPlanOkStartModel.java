/*
 * A single model call that confirms a plan started, sending the plan id, start Date and
 * PlanPicture list together.
 */
package com.valtefen.zztx.model.i;

import com.valtefen.zztx.entity.PlanPicture;

import java.util.ArrayList;
import java.util.Date;

public interface IPlanOkStartModel extends IBaseModel {

    void submit(long planId, Date startDate, ArrayList<PlanPicture> models);
}
