/*
 * Declares loading the distribution detail of one worker type source within a project.
 */
package com.valtefen.zztx.presenter.i;

public interface IWorkerTypeDistributeDetailPresenter extends IBasePresenter{
    public void getWorkerTypeDistributeDetail(long sourceId, String sourcePro, long projectId);
}
