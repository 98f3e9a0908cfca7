/*
 * Declares loading the patrol types for one int id.
 */
package com.valtefen.zztx.presenter.i;

/**
 * 支局监督流程详情
 */

public interface IPatrolPresenter extends IBasePresenter {
    void getPatrolType(int id);
}
