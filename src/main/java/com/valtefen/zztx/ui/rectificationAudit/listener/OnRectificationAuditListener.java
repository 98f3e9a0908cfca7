package com.valtefen.zztx.ui.rectificationAudit.listener;

import com.valtefen.zztx.ui.rectification.bean.RectificationBean;

import java.util.List;

/**
 * Callbacks from the audit model to its presenter. Each kind of load (first page, next page,
 * refresh) has a success and a failure callback, plus one for end of data.
 */
public interface OnRectificationAuditListener {

    /**
     * 获取数据成功
     *
     * @param rows 数据集
     */
    void onGetDataSuccess(List<RectificationBean> rows);

    /**
     * 获取数据失败
     *
     * @param msg 错误信息
     */
    void onGetDataFailed(String msg);

    /**
     * 获取下一页数据成功
     *
     * @param rows 获取下一页数据集
     */
    void onGetNextSuccess(List<RectificationBean> rows);

    /**
     * 获取下一页数据失败
     *
     * @param msg 失败信息
     */
    void onGetNextFailed(String msg);

    /**
     * 数据已全部加载完成
     */
    void onNoMore();


    /**
     * 刷新成功
     *
     * @param rows 刷新数据集
     */
    void onRefreshSuccess(List<RectificationBean> rows);


    /**
     * 刷新失败
     *
     * @param msg 失败信息
     */
    void onRefreshFailed(String msg);
}
