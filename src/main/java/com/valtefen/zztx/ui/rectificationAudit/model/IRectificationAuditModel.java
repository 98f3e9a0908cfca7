/*
 * Declares the data operations for the rectification audit screen: first-page loads by keyword,
 * next-page loads and refreshes, each in a waiting and an already-audited variant, plus the
 * inherited teardown.
 */
package com.valtefen.zztx.ui.rectificationAudit.model;

import com.valtefen.zztx.model.i.IBaseModel;

public interface IRectificationAuditModel extends IBaseModel {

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
