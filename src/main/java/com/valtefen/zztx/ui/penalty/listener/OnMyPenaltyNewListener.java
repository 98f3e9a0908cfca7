/*
 * Callbacks the model uses to report first-page results, next-page results, their failures, and
 * that no further page exists.
 */
package com.valtefen.zztx.ui.penalty.listener;

import com.valtefen.zztx.entity.MyPenalty;

import java.util.List;

public interface OnMyPenaltyNewListener {

    void onLoadSuccess(List<MyPenalty> myPenaltyList);

    void onLoadFailed(String error);

    void onGetNextSuccess(List<MyPenalty> myPenaltyList);

    void onGetNextFailed(String error);

    void onNoNextData();
}
