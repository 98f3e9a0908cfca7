/*
 * Receives the outcome of the people lookup: the loaded user list on success, or a message on
 * failure.
 */
package com.valtefen.zztx.ui.patrol.view;

import com.valtefen.zztx.entity.RoleUser;
import com.valtefen.zztx.ui.view.IBaseView;

import java.util.ArrayList;

public interface IChoicePeopleView extends IBaseView {
    void handleLoadSuccess(ArrayList<RoleUser> result);

    void handleLoadFailed(String msg);

}
