/*
 * Model contract for applying for a plan extension. It fetches the extension reasons and submits a
 * ConstructionPlanExtension, and it has two calculations: one derives the finish edit date from a
 * plan, end date and extensionId, and the other derives the extension days from a plan, end date
 * and finish edit date.
 */
package com.valtefen.zztx.model.i;

import com.valtefen.zztx.entity.ConstructionPlanExtension;

import java.util.Date;

public interface IPlanExtensionApplyModel extends IBaseModel {

    void getExtensionReason();

    void applyExtension(ConstructionPlanExtension extension);

    void calculateFinishEditDate(long planId, Date endDate, int extensionId);

    /**
     * This takes the finishEditDate that calculateFinishEditDate works out, so the two
     * calculations can run one after the other.
     */
    void calculateExtensionDay(long planId, Date endDate, Date finishEditDate);
}
