/*
 * Generic presenter base that stores a view of type T and sets it to null in onDestroy, so mView
 * is null after teardown.
 */
package com.valtefen.zztx.presenter;

import com.valtefen.zztx.presenter.i.IBasePresenter;
import com.valtefen.zztx.ui.view.IBaseView;

public class BasePresenter<T extends IBaseView> implements IBasePresenter {

    public T mView;

    public BasePresenter(T view) {
        mView = view;
    }

    @Override
    public void onDestroy() {
        mView = null;
    }
}
