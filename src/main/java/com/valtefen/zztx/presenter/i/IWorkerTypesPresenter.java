/*
 * Declares loading the worker types available in one project.
 */
package com.valtefen.zztx.presenter.i;

public interface IWorkerTypesPresenter extends IBasePresenter{
    public void getWorkerTypes(long projectId);
}
