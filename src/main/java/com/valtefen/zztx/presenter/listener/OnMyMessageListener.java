/*
 * Delivers a loaded list of personal messages, or a failure message when loading fails.
 */
package com.valtefen.zztx.presenter.listener;

import com.valtefen.zztx.entity.MyMessage;

import java.util.ArrayList;

public interface OnMyMessageListener {
    /**
     * 加载数据
     *
     * @param dataList
     */
    void onLoadData(ArrayList<MyMessage> dataList);

    void onLoadFailed(String msg);
}
