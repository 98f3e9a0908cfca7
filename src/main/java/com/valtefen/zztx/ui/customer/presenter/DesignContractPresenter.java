/*
 * Loads a customer's design contract in two chained GET requests: a permission check first, then
 * the contract fetch only when the permission is granted. getDesignContractInfo turns the view's
 * progress indicator on, and each outcome of the type-2 check turns it off again. Outcomes are a
 * denial, a request error, or the second request finishing. Results and failure messages go to the
 * IDesignContractView given to the constructor.
 */
package com.valtefen.zztx.ui.customer.presenter;

import com.valtefen.zztx.entity.CustomerDetailPermission;
import com.valtefen.zztx.entity.DesignContractBean;
import com.valtefen.zztx.entity.seaCustomer.NormalResult;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.model.impl.BaseModel;
import com.android.common.http.ResponseError;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能：设计合同
 */
public class DesignContractPresenter extends BaseModel {

    /**
     * The only permission type this class passes to getPaymentPermission, which selects the
     * contract permission flag.
     */
    private static final int PERMISSION_TYPE_CONTRACTION = 2;
    /**
     * Holds whichever request was built last; doPost overwrites the permission request with the
     * contract request.
     */
    private VolleyRequest mRequest;
    private IDesignContractView mView;

    public DesignContractPresenter(IDesignContractView iView) {
        super(iView);
        mView = iView;
    }

    /**
     * Entry point; progress stays visible until one of the callbacks below hides it.
     */
    public void getDesignContractInfo(final long intentCustomerId) {
        mView.showProgress(true);
        getPaymentPermission(PERMISSION_TYPE_CONTRACTION, intentCustomerId);
    }

    private void getPaymentPermission(final int permissionType, final long intentCustomerId) {
        mRequest = new VolleyRequest<CustomerDetailPermission>("/Api/WebIntentCustomer/GetPermission") {
            @Override
            public void onResponse(CustomerDetailPermission object) {
                // Any other permission type falls through, so neither the view callbacks nor
                // showProgress(false) would run.
                if(permissionType == PERMISSION_TYPE_CONTRACTION){
                    if(object.isContractPermission()){
                        // The contract request starts only after the permission answer arrives, so
                        // the two calls never run in parallel.
                        doPost(intentCustomerId);
                    } else {
                        mView.handlerGetContractFailed("您没有查看该数据的权限");
                        mView.showProgress(false);
                    }
                }
            }

            @Override
            public void onErrorResponse(ResponseError error) {
                // A failed permission request is reported with the same no-permission message as
                // an explicit denial.
                mView.handlerGetContractFailed("您没有查看该数据的权限");
                mView.showProgress(false);
            }
        };
        mRequest.executeGet();
    }

    private void doPost(long intentCustomerId) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("intentCustomerId", intentCustomerId);
        mRequest = new VolleyRequest<NormalResult<DesignContractBean>>("/api/WebIntentCustomer/GetIntentCustomerDesignContract") {
            @Override
            public void onResponse(NormalResult<DesignContractBean> object) {
                // The payload of the result wrapper goes to the view without any check.
                mView.handlerGetContractSuccess(object.getData());
                mView.showProgress(false);
            }

            @Override
            public void onErrorResponse(ResponseError error) {
                mView.handlerGetContractFailed(error.getMessage());
                mView.showProgress(false);
            }
        };
        mRequest.executeGet(maps);
    }
}
