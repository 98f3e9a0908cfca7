/*
 * Single callback carrying an application's success flag and message.
 */
package com.valtefen.zztx.presenter.listener;

public interface  OnApplyWorkerListener {
    void onResult(boolean result, String msg);
}
