/*
 * Model contract for messages: load one page for a user, mark one MessageNewEntity as read or mark
 * all as read, and mark one message complete.
 */
package com.valtefen.zztx.model.i;

import com.valtefen.zztx.entity.MessageNewEntity;

public interface IMessageNewModel extends IBaseModel {


    void loadMessageList(int currentPage, int userId);

    void markMessageRead(MessageNewEntity messageBean);

    /**
     * Takes no user id, unlike loadMessageList, so the model must already know whose messages to
     * mark.
     */
    void markAllMessageRead();

    void messageHasComplete(MessageNewEntity messageBean);
}
