/*
 * Declares how a view receives a list of role users, or an error string.
 */
package com.valtefen.zztx.ui.view;

import com.valtefen.zztx.entity.RoleUser;

import java.util.ArrayList;

public interface ISalesManagerView extends IBaseView {
    void handlerLoadSalesManager(ArrayList<RoleUser> roleUserList);

    void handlerLoadFailed(String error);
}
