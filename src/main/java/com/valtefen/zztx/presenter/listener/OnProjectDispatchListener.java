/*
 * Callbacks for a paged project dispatch list: first page success or failure, a further page, and
 * a no-more-data signal.
 */
package com.valtefen.zztx.presenter.listener;

import com.valtefen.zztx.entity.ProjectDispatch;

import java.util.ArrayList;

public interface OnProjectDispatchListener {
    /**
     * 加载 成功
     *
     * @param data
     */
    void onLoadSuccess(ArrayList<ProjectDispatch> data);

    /**
     * 加载失败
     *
     * @param msg
     */
    void onLoadFailed(String msg);

    void onLoadNext(ArrayList<ProjectDispatch> data);

    void onNotMoreDate();
}
