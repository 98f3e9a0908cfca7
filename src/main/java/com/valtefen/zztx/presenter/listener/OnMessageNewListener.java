/*
 * Callbacks for message handling: acknowledgement of marking read, a result wrapping message
 * entities, completion with text and entity, and a failure message.
 */
package com.valtefen.zztx.presenter.listener;

import com.valtefen.zztx.entity.MessageNewEntity;
import com.valtefen.zztx.entity.MessageNewResult;

public interface OnMessageNewListener {
    /**
     * 标记消息已读返回
     */
    void onReadSuccess();

    /**
     * 推送前展示数据返回
     */
    void onMessage(MessageNewResult<MessageNewEntity> result);

    void onMessageFailed(String msg);

    /**
     * 标记已读、更新成功返回
     */
    void onComplete(String msg, MessageNewEntity messageNewEntity);
}
