/*
 * Root presenter contract; the presenter interfaces extend it to inherit onDestroy as their shared
 * teardown hook.
 */
package com.valtefen.zztx.presenter.i;

public interface IBasePresenter {
    void onDestroy();
}
