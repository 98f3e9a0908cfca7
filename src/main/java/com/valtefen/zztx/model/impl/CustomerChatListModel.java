/*
 * Wraps the chat-log endpoints for one customer screen: it loads the first and later pages of chat
 * records, saves a new record or a reply, and fetches the grouped user list used for reminders.
 * Every call builds a VolleyRequest whose callbacks pass the parsed result, or an error message,
 * to the listener given at construction. All calls share the single request field, so onDestroy
 * can cancel only the most recently started one.
 */
package com.valtefen.zztx.model.impl;

import com.valtefen.zztx.entity.ChatRecord;
import com.valtefen.zztx.entity.ChatReplyRecord;
import com.valtefen.zztx.entity.PageResult;
import com.valtefen.zztx.entity.UserPinYinList;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.model.i.ICustomerChatListModel;
import com.valtefen.zztx.presenter.listener.OnCustomerChatListListener;
import com.android.common.http.ResponseError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CustomerChatListModel implements ICustomerChatListModel {
	private OnCustomerChatListListener mListener;
	private VolleyRequest request;
	private Gson mGson;
	private String url="";
	
	public CustomerChatListModel(OnCustomerChatListListener listener) {
		mListener = listener;
		// Only fields marked with Gson's @Expose annotation are written by this instance, and
		// submitReply is its only user.
		mGson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
	}

	@Override
	public void loadChatRecordList(int intentCustomerId, int draftCustomerId, int logClass,boolean isShowSysLog) {
		if (request != null) {
			request.cancel();
		}
		// The system-log flag is sent twice, once in the query string here and once in the posted
		// body below.
		if(isShowSysLog){
			url="/Api/ChatLog/GetWebCustomerChatLogList?isShowSysLog=true";
		}else{
			url="/Api/ChatLog/GetWebCustomerChatLogList?isShowSysLog=false";
		}
		request = new VolleyRequest<PageResult<ChatRecord>>(url) {

			@Override
			public void onResponse(PageResult<ChatRecord> result) {
				mListener.onLoadRecordList(result);
			}

			@Override
			public void onErrorResponse(ResponseError responseError) {
				mListener.onLoadRecordFailed("数据加载失败,"+ responseError.getMessage());
			}
		};
		// An id of -1 is sent to the server as 0, and any other value passes through unchanged.
		if (intentCustomerId == -1) {
			intentCustomerId = 0;
		}
		if (draftCustomerId == -1) {
			draftCustomerId = 0;
		}
		Map<String, Object> params = new HashMap<>();
		params.put("IntentCustomerId", intentCustomerId);
		params.put("DraftCustomerId", draftCustomerId);
		params.put("LogClass", logClass);
		// This is always the first page of 20 records, and loadNextData continues from here with
		// the same page size.
		params.put("PageSize", 20);
		params.put("PageNo", 1);
		params.put("isShowSysLog", isShowSysLog);
		request.executePost(params);
	}

	@Override
	public void loadNextData(int intentCustomerId, int draftCustomerId, int logClass, int pageNo,boolean isShowSysLog) {
		if(isShowSysLog){
			url="/Api/ChatLog/GetWebCustomerChatLogList?isShowSysLog=true";
		}else{
			url="/Api/ChatLog/GetWebCustomerChatLogList?isShowSysLog=false";
		}
		request = new VolleyRequest<PageResult<ChatRecord>>(url) {

			@Override
			public void onResponse(PageResult<ChatRecord> result) {
				mListener.onLoadNextData(result);
				// When the returned page is the last one, for example page 3 of 3 pages, the
				// listener gets the rows first and then onNotNextData.
				if (result.getPageno() == result.getTotalpages()) {
					mListener.onNotNextData();
				}
			}

			@Override
			public void onErrorResponse(ResponseError responseError) {
				mListener.onLoadNextDataFailed("数据加载失败,"+ responseError.getMessage());
			}
		};
		if (intentCustomerId == -1) {
			intentCustomerId = 0;
		}
		if (draftCustomerId == -1) {
			draftCustomerId = 0;
		}
		Map<String, Object> params = new HashMap<>(5);
		params.put("IntentCustomerId", intentCustomerId);
		params.put("DraftCustomerId", draftCustomerId);
		params.put("LogClass", logClass);
		params.put("PageSize", 20);
		params.put("PageNo", pageNo);
		params.put("isShowSysLog", isShowSysLog);
		request.executePost(params);
	}

	@Override
	public void submitChatRecord(ChatRecord record) {
		// The record is changed in place, so the caller's object also holds 0 instead of -1
		// afterwards.
		if (record.getIntentCustomerId() == -1) {
			record.setIntentCustomerId(0);
		}
		request = new VolleyRequest<String>("/Api/ChatLog/SaveWebChatLog") {

			@Override
			public void onResponse(String result) {
				mListener.onSubmitRecordResponse(true, "提交成功!");
			}

			@Override
			public void onErrorResponse(ResponseError responseError) {
				mListener.onSubmitRecordResponse(false, "提交失败,"+responseError.getMessage());
			}
		};
		// The record object itself is handed to executePost, while submitReply passes a JSON
		// string built by mGson.
		request.executePost(record);
	}
	
	@Override
	public void submitReply(final ChatReplyRecord replyRecord) {
		request = new VolleyRequest<String>("/Api/ChatLog/SaveWebChatLogReply") {

			@Override
			public void onResponse(String result) {
				// Success hands back the reply that was sent, and the server's response string is
				// ignored.
				mListener.onSubmitReply(replyRecord);
			}

			@Override
			public void onErrorResponse(ResponseError responseError) {
				mListener.onSubmitReplyFailed("发送失败,"+responseError.getMessage());
			}
		};
		request.executePost(mGson.toJson(replyRecord));
	}
	
	@Override
	public void loadRemindPeopleList() {
		if (request != null) {
			request.cancel();
		}
		// This takes no parameters, and the response is parsed as a list of UserPinYinList groups.
		request = new VolleyRequest<ArrayList<UserPinYinList>>("/Api/ChatLog/GetUserPinyinGroup") {

			@Override
			public void onResponse(ArrayList<UserPinYinList> result) {
				mListener.onLoadRemindPeople(result);
				
			}

			@Override
			public void onErrorResponse(ResponseError responseError) {
				mListener.onLoadRemindPeopleFailed("数据加载失败,"+responseError.getMessage());
			}
		};
		request.executeGet();
	}

	@Override
	public void onDestroy() {
		if (request != null) {
			request.cancel();
		}
		// Once the field is nulled, a later load call finds nothing to cancel.
		request = null;
	}

	@Override
	public void GetUsersByCustomerId(int customerId) {

	}


}
