/*
 * Model contract for a customer's chat records: paged loading by consID with a refresh flag,
 * loading the following page, fetching people to remind or the users of one customer, and
 * submitting either a ChatRecord or a ChatReplyRecord.
 */
package com.valtefen.zztx.model.i;

import com.valtefen.zztx.entity.ChatRecord;
import com.valtefen.zztx.entity.ChatReplyRecord;

public interface ICustomerChatListModel extends IBaseModel {

    void loadChatRecordList(int consID, int pageIndex, int pageSize, boolean isRefresh);

    /**
     * Unlike loadChatRecordList, this also takes total, so the caller must pass the record count
     * it already has along with the page index and size.
     */
    void loadNextData(int consID, int pageIndex, int pageSize, int total, boolean isRefresh);

    void loadRemindPeopleList();

    void GetUsersByCustomerId(int customerId);

    void submitChatRecord(ChatRecord record);

    void submitReply(ChatReplyRecord record);
}
