/*
 * Callbacks through which PatrolModifyListModel reports the result of each of its two requests:
 * loading the failed items and submitting corrections.
 */
package com.valtefen.zztx.ui.patrol.listener;

import com.valtefen.zztx.ui.patrol.bean.DisqualificationBean;

import java.util.List;

/**
 * ZZTX
 */
public interface OnPatrolModifyListListener {
    /**
     * 获取整改单不合格事项列表回调
     * @param list
     */
    void getListSuccess(List<DisqualificationBean> list);
    /**
     * Receives the error text when loading fails.
     */
    void getListFailed(String err);

    /**
     * 提交整改单回调
     * @param obj
     */
    void sumbitListSuccess(Object obj);
    /**
     * Receives the error text already prefixed by the model.
     */
    void submitListFailed(String err);
}
