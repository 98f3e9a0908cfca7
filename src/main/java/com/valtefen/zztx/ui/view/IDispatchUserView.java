/*
 * Callbacks for loading dispatch users as UserPinYinList entries with a failure form, reporting a
 * dispatch outcome as an isOk flag and response, and toggling a progress dialog.
 */
package com.valtefen.zztx.ui.view;

import com.valtefen.zztx.entity.UserPinYinList;

import java.util.ArrayList;

public interface IDispatchUserView extends IBaseView {
    void handlerLoadDispatchUser(ArrayList<UserPinYinList> userPinYinLists);

    void handlerLoadFailed(String error);

    void handlerDispatchResponse(boolean isOk, String response);

    void showProgressDialog(boolean show);
}
