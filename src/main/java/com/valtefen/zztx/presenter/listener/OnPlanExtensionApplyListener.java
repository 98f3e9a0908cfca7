/*
 * Callbacks for applying to extend a plan: a default extension date, a default extension day item,
 * a reason list, and the application outcome flagged by boolean. Each default fetch has its own
 * failure callback carrying a message.
 */
package com.valtefen.zztx.presenter.listener;

import com.valtefen.zztx.entity.ExtensionItem;

import java.util.ArrayList;
import java.util.Date;

public interface OnPlanExtensionApplyListener {
    /**
     * 获取默认延期日期Success
     *
     * @param date
     */
    void onGetExtensionDateSuccess(Date date);

    void onGetExtensionDateFailed(String msg);

    /**
     * 获取默认延期天Success
     */
    void onGetExtensionDaySuccess(ExtensionItem item);

    void onGetExtensionDayFailed(String msg);

    /**
     * 获取延期原因列表
     */
    void onGetExtensionReason(ArrayList<String> reasonList);

    void onGetFailed(String msg);

    void onResult(boolean isSuccess, String msg);

}
