/*
 * Callbacks for a MessageNewResult page of MessageNewEntity items and its failure, completion of a
 * message with a String and the entity, and a read confirmation that takes no argument.
 */
package com.valtefen.zztx.ui.view;

import com.valtefen.zztx.entity.MessageNewEntity;
import com.valtefen.zztx.entity.MessageNewResult;

public interface IMessageListView extends IBaseView {



    void handlerMessageList(MessageNewResult<MessageNewEntity> model);

    void handlerMessageListFailed(String error);

    void handleMessageComplete(String model, MessageNewEntity entity);

    void handleMessageReadSucuss();
}
