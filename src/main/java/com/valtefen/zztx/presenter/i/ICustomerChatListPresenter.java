/*
 * Declares customer chat operations: listing the users on a customer, paging chat records with a
 * sort order and a clear flag, loading people to remind, saving a record and sending a reply.
 */
package com.valtefen.zztx.presenter.i;

import com.valtefen.zztx.entity.ChatRecord;
import com.valtefen.zztx.entity.ChatReplyRecord;

public interface ICustomerChatListPresenter extends IBasePresenter {
    void GetUsersByCustomerId(int customerId);

    void getChatRecordList(int customerId, int pageIndex, int sort, boolean isClear);

    /**
     * Unlike getChatRecordList, loading the next page also takes a categoryId.
     */
    void getNextData(int customerId, int pageIndex, int categoryId, int sort, boolean isClear);

    void getRemindPeopleList();

    void saveChatRecord(ChatRecord record);

    void sendReply(ChatReplyRecord record);
}
