/*
 * Declares how a view receives people grouped as UserPinYinList entries, or error text.
 */
package com.valtefen.zztx.ui.view;

import com.valtefen.zztx.entity.UserPinYinList;

import java.util.ArrayList;

public interface IRemindPeopleListView extends IBaseView {
    void handlerLoadRemindPeople(ArrayList<UserPinYinList> userPinYinLists);

    void handlerLoadRemindPeopleFailed(String error);
}
