/*
 * Callbacks for the outcome of deleting one construction record.
 */
package com.valtefen.zztx.ui.constructRecord.listener;

public interface OnConstructRecordDetailListener {
    void onDeleteConstructRecordSuccess(Object model);

    void onDeleteConstructRecordFailed(String message);
}
