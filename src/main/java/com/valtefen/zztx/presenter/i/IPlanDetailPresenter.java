/*
 * Declares loading of one construction plan's detailed data by its plan id.
 */
package com.valtefen.zztx.presenter.i;

public interface IPlanDetailPresenter extends IBasePresenter{
    //获取施工计划详细数据
    public void getPlanDetail(long planId);
}
