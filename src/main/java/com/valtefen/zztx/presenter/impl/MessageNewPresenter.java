/*
 * Presents a paged message list and relays per-message actions: marking one or all messages read
 * and marking a message complete. Each action shows progress on the view and calls the model,
 * which was created with this presenter as listener. onMessage, onMessageFailed, onReadSuccess and
 * onComplete hide progress and pass results on. onDestroy releases the model and clears both
 * fields.
 */
package com.valtefen.zztx.presenter.impl;

import com.valtefen.zztx.entity.MessageNewEntity;
import com.valtefen.zztx.entity.MessageNewResult;
import com.valtefen.zztx.model.i.IMessageNewModel;
import com.valtefen.zztx.model.impl.MessageNewModel;
import com.valtefen.zztx.presenter.i.IMessageNewPresonter;
import com.valtefen.zztx.presenter.listener.OnMessageNewListener;
import com.valtefen.zztx.ui.view.IMessageListView;

public class MessageNewPresenter implements IMessageNewPresonter,
        OnMessageNewListener {
    private IMessageNewModel model;
    private IMessageListView mMessageListView;

    public MessageNewPresenter(IMessageListView view) {
        this.mMessageListView = view;
        model = new MessageNewModel(this);
    }

    @Override
    public void onDestroy() {
        model.onDestroy();
        model = null;
        mMessageListView = null;
    }

    @Override
    public void getMessageList(int pageNo, int perPage) {
        mMessageListView.showProgress(true);
        model.loadMessageList(pageNo, perPage);
    }

    @Override
    public void onMessage(MessageNewResult<MessageNewEntity> result) {
        mMessageListView.showProgress(false);
        mMessageListView.handlerMessageList(result);
    }

    @Override
    public void onMessageFailed(String error) {
        // The null check turns a failure that arrives after onDestroy into a no-op instead of a
        // call on the cleared view.
        if (mMessageListView != null) {
            mMessageListView.showProgress(false);
            mMessageListView.handlerMessageListFailed(error);
        }
    }

    @Override
    public void markMessageRead(MessageNewEntity entity) {
        mMessageListView.showProgress(true);
        model.markMessageRead(entity);
    }

    @Override
    public void onReadSuccess() {
        mMessageListView.showProgress(false);
        mMessageListView.handleMessageReadSucuss();
    }

    /**
     * Success comes back through the same onReadSuccess that markMessageRead uses.
     */
    @Override
    public void markAllMessageRead() {
        mMessageListView.showProgress(true);
        model.markAllMessageRead();
    }

    @Override
    public void messageHasComplete(MessageNewEntity entity) {
        mMessageListView.showProgress(true);
        model.messageHasComplete(entity);
    }

    /**
     * The model returns the completed entity together with its message, and both are handed to the
     * view.
     */
    @Override
    public void onComplete(String msg, MessageNewEntity entity) {
        mMessageListView.showProgress(false);
        mMessageListView.handleMessageComplete(msg, entity);
    }

}
