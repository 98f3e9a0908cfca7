/*
 * Integer states passed to RectificationAuditFragment for each audit tab.
 */
package com.valtefen.zztx.ui.rectificationAudit.activity;

public interface AuditState {
    int STATE_WAITING_AUDIT = 0;//待审核
    int STATE_AREADY_AUDIT = 1;//已审核
}
