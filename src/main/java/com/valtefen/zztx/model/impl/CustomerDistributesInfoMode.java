/*
 * Fetches how workers are dispatched by trade for one intent customer, and passes the result or a
 * fixed retry message to the listener.
 */
package com.valtefen.zztx.model.impl;

import com.valtefen.zztx.entity.WorkerDistributesInfo;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.model.i.ICustomerDistributesInfoModel;
import com.valtefen.zztx.presenter.listener.OnCustomerDistributesInfoListener;
import com.android.common.http.ResponseError;

import java.util.HashMap;
import java.util.Map;

public class CustomerDistributesInfoMode implements ICustomerDistributesInfoModel {
	private OnCustomerDistributesInfoListener mListener;
	private VolleyRequest mRequest;
	private static final String URL_GET_WORKER_TYPES = "/api/WorkersDistribute/GetCustomerDistributesInfos";
	
	public CustomerDistributesInfoMode(
			OnCustomerDistributesInfoListener listener) {
		mListener = listener;
	}


	@Override
	public void onDestroy() {
		if (mRequest != null) {
			mRequest.cancel();
		}
	}


	@Override
	public void loadCustomerDistributesInfo(long intentCustomerId) {
		Map<String, Object> params=new HashMap<>(1);
		params.put("intentCustomerId", intentCustomerId);
		// The parameters are bound in the constructor here, so executeGet below takes no
		// arguments.
		mRequest= new VolleyRequest<WorkerDistributesInfo>(URL_GET_WORKER_TYPES,params) {

			@Override
			public void onResponse(WorkerDistributesInfo result) {
				mListener.onGetCustomerDistributesInfoSuccess(result);
				
			}

			@Override
			public void onErrorResponse(ResponseError responseError) {
				// The listener always gets this fixed message, and the server's error text only
				// goes to the printed stack trace.
				mListener.onGetCustomerDistributesInfoFailed("获取工种派工情况失败,请重试!");
				responseError.printStackTrace();
			}
		};
		mRequest.executeGet();
	}


}
