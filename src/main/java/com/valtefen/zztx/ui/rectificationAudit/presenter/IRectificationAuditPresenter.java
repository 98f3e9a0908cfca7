/*
 * Exposes to the audit view the same load, next-page and refresh operations as the model
 * interface, taking a keyword only on first-page loads, plus the inherited teardown.
 */
package com.valtefen.zztx.ui.rectificationAudit.presenter;

import com.valtefen.zztx.presenter.i.IBasePresenter;

public interface IRectificationAuditPresenter extends IBasePresenter {

    /**
     * 获取待审核数据
     */
    void getWaitingAuditData(String searchText);

    /**
     * 获取已审核数据
     */
    void getAreadyAuditData(String searchText);

    /**
     * 获取下一页待审核数据
     */
    void getNextWaitingAuditData();

    /**
     * 获取下一页已审核数据
     */
    void getNetAreadyAuditData();

    /**
     * 刷新待审核数据
     */
    void refreshWaitingAuditData();

    /**
     * 刷新已审核数据
     */
    void refreshAreadyAuditData();
}
