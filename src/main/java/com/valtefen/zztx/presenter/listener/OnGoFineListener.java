/*
 * Delivers fine types as a list or a failure message, plus an action result as flag and message.
 */
package com.valtefen.zztx.presenter.listener;

import com.valtefen.zztx.entity.fine.FineType;

import java.util.ArrayList;

/**
 * 处罚通知Listener
 */

public interface OnGoFineListener {
    void onGetFineTypeList(ArrayList<FineType> fineTypes);

    void onGetFineTypeListFailed(String msg);

    void onResult(boolean b, String msg);
}
