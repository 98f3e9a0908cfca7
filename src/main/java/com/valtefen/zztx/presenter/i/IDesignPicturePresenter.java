/*
 * Declares loading the picture list for one distribute id.
 */
package com.valtefen.zztx.presenter.i;

public interface IDesignPicturePresenter extends IBasePresenter {
    void getPictureList(int distributeId);
}
