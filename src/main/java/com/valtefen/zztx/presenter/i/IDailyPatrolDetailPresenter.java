/*
 * Declares loading the detail of one patrol record by its long id.
 */
package com.valtefen.zztx.presenter.i;

/**
 * Description : 日常巡查
 */
public interface IDailyPatrolDetailPresenter extends IBasePresenter {
    void getPatrolDetail(long id);
}
