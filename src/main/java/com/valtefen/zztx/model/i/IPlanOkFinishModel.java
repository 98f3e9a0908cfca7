/*
 * A single model call that confirms a plan finished, sending the plan id, start and finish-edit
 * Dates, a remark and the PlanPicture list together.
 */
package com.valtefen.zztx.model.i;

import com.valtefen.zztx.entity.PlanPicture;

import java.util.ArrayList;
import java.util.Date;

public interface IPlanOkFinishModel extends IBaseModel {

    void submit(long planId, Date startDate, Date finishEditDate, String remark,
                ArrayList<PlanPicture> models);
}
