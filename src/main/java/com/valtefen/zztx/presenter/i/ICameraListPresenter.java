/*
 * Declares paged loading of the camera list, selected by page index.
 */
package com.valtefen.zztx.presenter.i;

public interface ICameraListPresenter extends IBasePresenter {
    void getCameraList(int pageIndex);
}
