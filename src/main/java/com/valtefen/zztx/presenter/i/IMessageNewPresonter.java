/*
 * Declares paged message loading by index and size, marking one message complete or read, and
 * marking all messages read.
 */
package com.valtefen.zztx.presenter.i;

import com.valtefen.zztx.entity.MessageNewEntity;

public interface IMessageNewPresonter extends IBasePresenter{
    void getMessageList(int pageIndex, int pageSize);
    void messageHasComplete(MessageNewEntity entity);
    void markMessageRead(MessageNewEntity entity);
    void markAllMessageRead();
}
