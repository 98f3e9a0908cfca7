/*
 * Callbacks for a chat record screen: loading people to remind, submitting a reply or a record,
 * and loading the record list's first and later pages. Each load or submit has its own failure
 * path.
 */
package com.valtefen.zztx.presenter.listener;

import com.valtefen.zztx.entity.ChatRecord;
import com.valtefen.zztx.entity.ChatReplyRecord;
import com.valtefen.zztx.entity.PageResult;
import com.valtefen.zztx.entity.UserPinYinList;

import java.util.ArrayList;

public interface OnCustomerChatListListener {
    void onLoadRemindPeople(ArrayList<UserPinYinList> remindList);

    void onLoadRemindPeopleFailed(String msg);

    void onSubmitReply(ChatReplyRecord data);

    void onSubmitReplyFailed(String msg);

    void onSubmitRecordResponse(boolean isSuccess, String msg);

    void onLoadRecordList(PageResult<ChatRecord> data);

    /**
     * Later pages come here instead of onLoadRecordList, so the receiver can tell them from the
     * first load.
     */
    void onLoadNextData(PageResult<ChatRecord> data);

    void onLoadNextDataFailed(String msg);

    void onNotNextData();

    void onLoadRecordFailed(String msg);
}
