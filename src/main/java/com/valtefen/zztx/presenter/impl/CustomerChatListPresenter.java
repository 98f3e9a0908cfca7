/*
 * Serves three screens with one model: the chat record list, the new-chat form and the
 * remind-people picker. Each constructor stores only the view it is given and leaves the other two
 * null, so a caller may use only the requests and callbacks tied to its own view, for example
 * getRemindPeopleList with the picker. Requests go to a CustomerChatListModel built with this
 * presenter as its listener. Its callbacks switch off the relevant indicator before forwarding
 * data or a message. onDestroy clears all three views and the model.
 */
package com.valtefen.zztx.presenter.impl;

import com.valtefen.zztx.entity.ChatRecord;
import com.valtefen.zztx.entity.ChatReplyRecord;
import com.valtefen.zztx.entity.PageResult;
import com.valtefen.zztx.entity.UserPinYinList;
import com.valtefen.zztx.model.i.ICustomerChatListModel;
import com.valtefen.zztx.model.impl.CustomerChatListModel;
import com.valtefen.zztx.presenter.i.ICustomerChatListPresenter;
import com.valtefen.zztx.presenter.listener.OnCustomerChatListListener;
import com.valtefen.zztx.ui.view.ICustomerChatListView;
import com.valtefen.zztx.ui.view.INewChatView;
import com.valtefen.zztx.ui.view.IRemindPeopleListView;

import java.util.ArrayList;

public class CustomerChatListPresenter implements ICustomerChatListPresenter,OnCustomerChatListListener{
    /**
     * Set only by the ICustomerChatListView constructor; all record, next-page and reply callbacks
     * write to it.
     */
    private ICustomerChatListView mChatListView;
    private ICustomerChatListModel mModel;
    /**
     * Set only by the INewChatView constructor; used by saveChatRecord and onSubmitRecordResponse.
     */
    private INewChatView mNewChatView;
    /**
     * Set only by the IRemindPeopleListView constructor; used by both picker requests and the
     * remind-people callbacks.
     */
    private IRemindPeopleListView mRemindPeopleListView;

    public CustomerChatListPresenter(ICustomerChatListView iCustomerChatListView) {
        this.mChatListView = iCustomerChatListView;
        mModel = new CustomerChatListModel(this);
    }

    public CustomerChatListPresenter(INewChatView iNewChatView) {
        this.mNewChatView = iNewChatView;
        mModel = new CustomerChatListModel(this);
    }

    public CustomerChatListPresenter(IRemindPeopleListView iRemindPeopleListView) {
        this.mRemindPeopleListView = iRemindPeopleListView;
        mModel = new CustomerChatListModel(this);
    }

    /**
     * 获取聊天记录
     *
     * @param pageIndex
     * @param pageSize
     * @param id
     */
    @Override
    public void getChatRecordList(int pageIndex, int pageSize, int id, boolean isProgress) {
        // isProgress is passed to the model untouched; the list view's progress is turned on
        // either way.
        mModel.loadChatRecordList(pageIndex, pageSize, id, isProgress);
        mChatListView.showProgress(true);
    }

    /**
     * 获取下一页聊天记录数据
     *
     * @param pageIndex 当前页号
     * @param pageSize  每页大小
     * @param id        目标id
     */
    @Override
    public void getNextData(int pageIndex, int pageSize, int id, int next, boolean isProgress) {
        // Turns on no indicator, though onLoadNextData, onLoadNextDataFailed and onNotNextData all
        // turn progress off.
        mModel.loadNextData(pageIndex, pageSize, id, next, isProgress);
    }

    /**
     * 提交聊天记录
     *
     * @param chatRecord 新增的聊天记录
     */
    @Override
    public void saveChatRecord(ChatRecord chatRecord) {
        mNewChatView.showProgress(true);
        mModel.submitChatRecord(chatRecord);
    }

    /**
     * 发送聊天的回复内容
     *
     * @param chatReplyRecord 回复内容的聊天记录
     */
    @Override
    public void sendReply(ChatReplyRecord chatReplyRecord) {
        // Opens no dialog here, though onSubmitReply and onSubmitReplyFailed both close one on the
        // list view.
        mModel.submitReply(chatReplyRecord);
    }

    /**
     * 获取提醒人列表
     */
    @Override
    public void getRemindPeopleList() {
        mRemindPeopleListView.showProgress(true);
        mModel.loadRemindPeopleList();
    }

    /**
     * 通过客户id获取业务员列表
     *
     * @param customerId 客户id
     */
    @Override
    public void GetUsersByCustomerId(int customerId) {
        mRemindPeopleListView.showProgress(true);
        // Uses the picker view and its progress, like getRemindPeopleList.
        mModel.GetUsersByCustomerId(customerId);
    }

    /**
     * 活动结束
     */
    @Override
    public void onDestroy() {
        mChatListView = null;
        mRemindPeopleListView = null;
        mNewChatView = null;
        mModel.onDestroy();
        // With the model nulled too, any later request fails, so this must be the last call.
        mModel = null;
    }

    /**
     * 数据加载完成
     */
    @Override
    public void onLoadRecordList(PageResult<ChatRecord> pageResult) {
        mChatListView.showProgress(false);
        mChatListView.handlerLoadRecordList(pageResult);
    }

    /**
     * 数据加载失败
     */
    @Override
    public void onLoadRecordFailed(String msg) {
        mChatListView.showProgress(false);
        mChatListView.handlerLoadRecordFailed(msg);
    }

    /**
     * 提交聊天记录响应
     *
     * @param isSuccess 是否成功
     * @param msg       原因
     */
    @Override
    public void onSubmitRecordResponse(boolean isSuccess, String msg) {
        mNewChatView.showProgress(false);
        mNewChatView.handlerSubmitRecordResponse(isSuccess, msg);
    }

    /**
     * 提交回复响应失败
     *
     * @param msg 失败原因
     */
    @Override
    public void onSubmitReplyFailed(String msg) {
        // Reply outcomes close the dialog, not the inline progress used by list loads.
        mChatListView.showProgressDialog(false);
        mChatListView.handlerSubmitReplyFailed(msg);
    }

    /**
     * 加载下一页成功
     *
     * @param pageResult 聊天列表
     */
    @Override
    public void onLoadNextData(PageResult<ChatRecord> pageResult) {
        mChatListView.showProgress(false);
        mChatListView.handlerLoadNextData(pageResult);
    }

    /**
     * 加载下一页数据失败
     *
     * @param msg 失败原因
     */
    @Override
    public void onLoadNextDataFailed(String msg) {
        mChatListView.showProgress(false);
        mChatListView.handlerLoadNextDataFailed(msg);
    }

    /**
     * 没有更多数据
     */
    @Override
    public void onNotNextData() {
        mChatListView.showProgress(false);
        mChatListView.handlerNotNextData();

    }

    /**
     * 更新聊天信息
     *
     * @param record 聊天信息
     */
    @Override
    public void onSubmitReply(ChatReplyRecord record) {
        mChatListView.showProgressDialog(false);
        mChatListView.handlerSubmitReply(record);
    }

    /**
     * 数据加载完成
     *
     * @param userPinYinLists 通过拼音分类后的集合
     */
    @Override
    public void onLoadRemindPeople(ArrayList<UserPinYinList> userPinYinLists) {
        mRemindPeopleListView.showProgress(false);
        mRemindPeopleListView.handlerLoadRemindPeople(userPinYinLists);
    }

    /**
     * 数据加载失败
     *
     * @param msg 失败原因
     */
    @Override
    public void onLoadRemindPeopleFailed(String msg) {
        mRemindPeopleListView.showProgress(false);
        mRemindPeopleListView.handlerLoadRemindPeopleFailed(msg);
    }
}
