/*
 * Delivers dispatch users grouped in UserPinYinList entries, a load failure, and a boolean-flagged
 * submit outcome.
 */
package com.valtefen.zztx.presenter.listener;

import com.valtefen.zztx.entity.UserPinYinList;

import java.util.ArrayList;

public interface OnSelectDispatchUserListener {
    void onLoadDispatchUser(ArrayList<UserPinYinList> dataList);

    void onLoadFailed(String msg);

    void onSubmit(boolean isSuccess, String msg);
}
