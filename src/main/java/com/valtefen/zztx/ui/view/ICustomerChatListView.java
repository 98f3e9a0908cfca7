/*
 * Paged ChatRecord list callbacks with first-load and next-page success and failure forms and
 * handlerNotNextData at the end, plus reply submission, whose success hands back a
 * ChatReplyRecord, and a progress dialog toggle beside showProgress.
 */
package com.valtefen.zztx.ui.view;

import com.valtefen.zztx.entity.ChatRecord;
import com.valtefen.zztx.entity.ChatReplyRecord;
import com.valtefen.zztx.entity.PageResult;

public interface ICustomerChatListView extends IBaseView {
    void handlerLoadRecordList(PageResult<ChatRecord> chatRecordList);

    void handlerLoadRecordFailed(String error);

    void handlerLoadNextData(PageResult<ChatRecord> chatRecordList);

    void handlerLoadNextDataFailed(String error);

    void handlerNotNextData();

    void handlerSubmitReply(ChatReplyRecord chatReplyRecord);
    void handlerSubmitReplyFailed(String error);
    void showProgressDialog(boolean show);
}
