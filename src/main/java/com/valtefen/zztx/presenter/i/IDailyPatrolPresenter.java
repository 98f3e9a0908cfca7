/*
 * Declares paged loading of patrol records, selected by page index.
 */
package com.valtefen.zztx.presenter.i;

/**
 * Description : 日常巡查
 */
public interface IDailyPatrolPresenter extends IBasePresenter {
    void getPatrolRecord(int pageIndex);
}
