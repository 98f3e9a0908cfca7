/*
 * Wraps the draft-customer HTTP endpoints behind IMyCustomerListModel. Each public method builds
 * an anonymous VolleyRequest whose callbacks report success or failure to mListener, registers it
 * with addRequest under a string key, and then executes it. The paged list shares mCurPage,
 * mTotalPage and mSearchText across calls. loadCustomerList must run first: it resets the page to
 * 1 and records the total page count that loadNextData checks before asking for another page. The
 * other calls (init data, areas, validation rules, source providers, validation, save and detail
 * fetch) are independent one-shot requests that turn server payloads into listener callbacks.
 */
package com.valtefen.zztx.model.impl;

import android.text.TextUtils;
import android.util.Log;

import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.CustomerInitData;
import com.valtefen.zztx.entity.CustomerValidate;
import com.valtefen.zztx.entity.CustomerValidateRule;
import com.valtefen.zztx.entity.MyCustomerDetail;
import com.valtefen.zztx.entity.MyCustomerDetailWithoutSaleManId;
import com.valtefen.zztx.entity.PageResult;
import com.valtefen.zztx.entity.ValidateRuleData;
import com.valtefen.zztx.entity.ValidateRuleField;
import com.valtefen.zztx.entity.ValidateRuleJson;
import com.valtefen.zztx.entity.customer.AreaEntity;
import com.valtefen.zztx.entity.seaCustomer.NormalResult;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.model.i.IMyCustomerListModel;
import com.valtefen.zztx.presenter.listener.OnMyCustomerListListener;
import com.android.common.http.ResponseError;
import com.android.common.util.JsonUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCustomerListModel extends BaseModel<OnMyCustomerListListener> implements IMyCustomerListModel {

    private static final String TAG = "MyCustomerListModel";

    /**
     * Page count taken from the last first-page response. It stays 0 until a first page arrives,
     * so calling loadNextData before that pre-increments 1 to 2, finds 2 > 0, and reports no next
     * data.
     */
    private int mTotalPage;

    /**
     * 1-based number of the page last requested. loadCustomerList resets it to 1, and a failed
     * next-page request rolls it back by one.
     */
    private int mCurPage = 1;

    /**
     * Keyword of the current list, reused by loadNextData and refresh so that later pages match
     * the first one.
     */
    private String mSearchText;

    public MyCustomerListModel(OnMyCustomerListListener listener) {
        super(listener);
    }

    @Override
    public void loadCustomerList(String searchText) {
        // Resetting before the request means a new search always starts from page 1, however far
        // the previous list had been paged.
        mCurPage = 1;
        mSearchText = searchText;
        VolleyRequest<PageResult<Customer>> req = new VolleyRequest<PageResult<Customer>>("/Api/CustomerInfoInput/GetDraftCustomerRecord") {
            @Override
            public void onErrorResponse(ResponseError error) {
                mCurPage = 1;
                mListener.onGetFailed("数据加载失败,"+error.getMessage());
                Log.w(TAG,"",error.getVolleyError());
            }

            @Override
            public void onResponse(PageResult<Customer> response) {
                // Only the first-page response updates mTotalPage; next-page responses leave it
                // unchanged.
                mTotalPage = response.getTotalpages();
                mListener.onGetSuccess(response.getRows());
            }
        };


        // Registered under the same key that loadNextData uses for its next-page request.
        addRequest("loadCustomerList", req);
        Map<String,Object> params = new HashMap<>(3);
        params.put("keyWords",searchText);
        params.put("pageNo",mCurPage);
        // Pages are fixed at 20 rows, and loadNextData uses the same size so page numbers line up
        // between the two requests.
        params.put("pageSize",20);
        req.executeGet(params);
    }

    @Override
    public void loadNextData() {
            // The counter is advanced before the check. With mTotalPage 3 and mCurPage 3 it
            // becomes 4, 4 > 3 holds, and onNotNextData fires without any request being sent.
            if (++mCurPage > mTotalPage) {
                mListener.onNotNextData();
                return;
            }

            VolleyRequest<PageResult<Customer>> req = new VolleyRequest<PageResult<Customer>>("/Api/CustomerInfoInput/GetDraftCustomerRecord") {
                @Override
                public void onErrorResponse(ResponseError error) {
                    // Undoing the pre-increment makes a retry ask for the same page. A failed page
                    // 3 leaves mCurPage at 2, so the next call requests page 3 again.
                    mCurPage--;
                    mListener.onNextDataFailed("数据加载失败,"+error.getMessage());
                    Log.w(TAG,"",error.getVolleyError());
                }

                @Override
                public void onResponse(PageResult<Customer> response) {
                    mListener.onNextData(response.getRows());
                }
            };


            addRequest("loadCustomerList", req);
            Map<String,Object> params = new HashMap<>(3);
            params.put("keyWords",mSearchText);
            params.put("pageNo",mCurPage);
            params.put("pageSize",20);
            req.executeGet(params);
    }

    @Override
    public void refresh() {
        // Reloads from page 1 with the last keyword, which resets mCurPage and delivers rows
        // through onGetSuccess rather than onNextData.
        loadCustomerList(mSearchText);
    }

    @Override
    public void loadAddCustomerInitData() {
        VolleyRequest<ArrayList<CustomerInitData>> volleyRequest = new VolleyRequest<ArrayList<CustomerInitData>>("/Api/CustomerInfoInput/GetCustomerDataDictionaries") {
            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.onInitDataFailed("初始数据加载失败,"+error.getMessage());
                Log.w(TAG,"",error.getVolleyError());
            }

            @Override
            public void onResponse(ArrayList<CustomerInitData> response) {
                mListener.onInitData(response);
            }
        };
        addRequest("loadAddCustomerInitData", volleyRequest);
        volleyRequest.executeGet();
    }

    @Override
    public void loadArea(int level,String parentCode,String keywords) {
        // Delegates to loadArea2; the parentCode argument is sent to the server under the key
        // parentName.
        loadArea2(level, parentCode, keywords);
    }

    public void loadArea2(int level,String parentCode,String keyWords) {
        VolleyRequest<NormalResult<List<AreaEntity>>> volleyRequest = new VolleyRequest<NormalResult<List<AreaEntity>>>("/Api/Area/GetArea2") {
            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.onInitDataFailed("初始数据加载失败,"+error.getMessage());
                Log.w(TAG,"",error.getVolleyError());
            }

            @Override
            public void onResponse(NormalResult<List<AreaEntity>> response) {
                // Status 0 counts as success. Any other status goes to the same onInitDataFailed
                // callback as a transport error, carrying the server's message.
                if (response.getStatus() == 0) {
                    List<AreaEntity> areaEntityList = response.getData();
                    mListener.onInitArea2(areaEntityList);
                }  else {
                    mListener.onInitDataFailed("初始化数据加载失败,"+response.getMsg());
                }
            }
        };
        addRequest("loadArea", volleyRequest);
        Map<String, Object> params = new HashMap<>(2);
        params.put("parentName", parentCode);
        params.put("level", level);
        // A null keyword is sent as an empty string rather than left out.
        params.put("keyWords", keyWords == null?"":keyWords);
        volleyRequest.executeGet(params);
    }

    @Override
    public void getValidationRules(String customCode) {
        getRequiredCategoryViewDto(customCode);
    }

    /**
     * 获取必填项、以及其它各项的校验规则
     */
    public void getRequiredCategoryViewDto(String customCode) {
        Map<String, Object> parentCodeMap = new HashMap<>(1);
        parentCodeMap.put("categoryKey", customCode);

        // Here the query map goes to the constructor and executeGet is called without arguments,
        // unlike the list requests.
        VolleyRequest<NormalResult<ValidateRuleData>> volleyRequest = new VolleyRequest<NormalResult<ValidateRuleData>>("/api/CustomerInfoInput/GetRequiredCategoryViewDto", parentCodeMap) {
            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.onLoadValidationRulesFailed(error.getMessage());
            }

            @Override
            public void onResponse(NormalResult<ValidateRuleData> response) {
                ArrayList<CustomerValidateRule> validateRules = new ArrayList<>();
                // A missing data object or a missing field list ends in the failure callback. An
                // empty field list still succeeds, with an empty rule list.
                if (response.getData() != null && response.getData().getFields() != null) {
                    for (ValidateRuleField rule : response.getData().getFields()) {
                        CustomerValidateRule validateRule = new CustomerValidateRule();
                        // Starts from the server's validateType, which is revised below only when
                        // the field has rule JSON that parses.
                        validateRule.setValidateType(rule.getValidateType());
                        // Fields without rule JSON keep only their type, names and id; no pattern
                        // or error message is set on them.
                        if (!TextUtils.isEmpty(rule.getValidateRuleJson())) {
                            ValidateRuleJson ruleJson = JsonUtil.json2Bean(rule.getValidateRuleJson(), ValidateRuleJson.class);
                            if (ruleJson != null) {
                                validateRule.setValidateRuleJson(ruleJson.get正则表达式());
                                validateRule.setErrMsg(ruleJson.get错误提示信息());
                                // Type 1 is narrowed by the JSON's required flag: flag 1 keeps
                                // type 1, and any other value turns it into 0, so validateType 1
                                // with flag 0 gives 0. Other types pass through unchanged.
                                if (rule.getValidateType() == 1) {
                                    if (ruleJson.get是否必填() == 1) {
                                        validateRule.setValidateType(1);
                                    } else {
                                        validateRule.setValidateType(0);
                                    }
                                }
                            }
                        }
                        validateRule.setDisplayName(rule.getDisplayName());
                        validateRule.setFieldName(rule.getFieldName());
                        validateRule.setFieldId(rule.getFieldId());
                        validateRules.add(validateRule);
                    }
                    mListener.onLoadValidationRules(validateRules);
                } else {
                    mListener.onLoadValidationRulesFailed("空空如也");
                }

            }
        };
        addRequest("getRequiredCategoryViewDto", volleyRequest);
        volleyRequest.executeGet();
    }


    @Override
    public void getCustomerJustWatch(long customerId) {
        // Fetches a draft customer with field permissions by id. It shares the "getCustomer" key
        // and both detail callbacks with getCustomer.
        VolleyRequest<MyCustomerDetail> mRequest = new VolleyRequest<MyCustomerDetail>("/Api/CustomerInfoInput/GetDraftCustomerAndFildPermissonById") {
            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.onGetMyCustomerDetailFailed("数据加载失败，"+error.getMessage());
            }

            @Override
            public void onResponse(MyCustomerDetail response) {
                mListener.onGetMyCustomerDetail(response);
            }
        };
        addRequest("getCustomer", mRequest);

        Map<String, Object> params = new HashMap<>();
        params.put("id", customerId);
        mRequest.executeGet(params);
    }


    @Override
    public void getSourceProvider() {
        VolleyRequest<ArrayList<Object>> volleyRequest = new VolleyRequest<ArrayList<Object>>("/api/CustomerInfoInput/GetDicByClassName") {
            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.onGetSourceProviderFailed(error.getMessage());
            }



            @Override
            public void onResponse(ArrayList<Object> response) {
                // A null or empty list is reported as a failure rather than as an empty success.
                if (response == null || response.size() == 0) {
                    mListener.onGetSourceProviderFailed("空空如也");
                    return;
                }
                ArrayList<CustomerInitData> customerInitDataList = new ArrayList<>();
                for (Object obj : response) {
                    // The response is read as a list of Object. Only entries that arrive as maps
                    // with a non-empty "Name" are kept; other entries are skipped without notice.
                    if (obj instanceof Map) {
                        String name = (String) ((Map) obj).get("Name");
                        if (!TextUtils.isEmpty(name)) {
                            CustomerInitData customerInitData = new CustomerInitData();
                            customerInitData.setName(name);
                            // Each kept entry gets the same class name that is sent as the
                            // request's className parameter.
                            customerInitData.setClassName("资源提供人");
                            customerInitDataList.add(customerInitData);
                        }
                    }
                }
                mListener.onGetSourceProviderSuccess(customerInitDataList);
            }
        };
        addRequest("getSourceProvider", volleyRequest);
        Map<String, Object> params = new HashMap<>();
        params.put("className", "资源提供人");
        volleyRequest.executeGet(params);
    }

    @Override
    public void addCustomerValidate(String phone, String address, long customerId) {
        VolleyRequest<CustomerValidate> request = new VolleyRequest<CustomerValidate>("/Api/CustomerInfoInput/ValidateCustomer") {
            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.onValidateFailed("验证失败," + error.getMessage());
                Log.w(TAG, "", error.getVolleyError());
            }

            @Override
            public void onResponse(CustomerValidate response) {
                mListener.onValidateResult(response);
            }
        };
        addRequest("addCustomerValidate", request);
        Map<String, Object> params = new HashMap<>(3);
        params.put("mobile", phone);
        params.put("address", address);
        params.put("draftCustomerId", customerId);
        request.executeGet(params);
    }



    /**
     * 保存客户
     *
     * @param customer
     */
    @Override
    public void submitCustomer(MyCustomerDetail customer, boolean isAdd, boolean needSalesman) {
        // The edit endpoint is the default; isAdd switches the request to the insert endpoint.
        String url = "/Api/CustomerInfoInput/EditDraftCustomer";
        if (isAdd) {
            url = "/Api/CustomerInfoInput/InsertInfoByPhone";
        }
        VolleyRequest<String> request = new VolleyRequest<String>(url) {
            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.onSaveResponse(false, "保存失败," + error.getMessage());
                Log.w(TAG, "", error.getVolleyError());
            }

            @Override
            public void onResponse(String s) {
                // The server answers with a plain string. Only exactly "S" counts as saved; any
                // other body reports failure with a generic message.
                if ("S".equals(s)) {
                    mListener.onSaveResponse(true, "保存成功");
                } else {
                    mListener.onSaveResponse(false, "保存失败");
                }
            }
        };

        addRequest("submitCustomer", request);
        // When no salesman is required and salesmanId is 0, the customer is round-tripped through
        // Gson into MyCustomerDetailWithoutSaleManId, so the posted body holds only the fields
        // that type declares. Otherwise the full MyCustomerDetail is posted.
        if (!needSalesman && customer.getSalesmanId() == 0L) {
            Gson gson = new Gson();
            String json = gson.toJson(customer);
            MyCustomerDetailWithoutSaleManId detailWithoutSaleManId = gson.fromJson(json, MyCustomerDetailWithoutSaleManId.class);
            request.executePost(detailWithoutSaleManId);
        } else {
            request.executePost(customer);
        }
    }

    @Override
    public void getCustomer(long customerId) {
        // Loads a draft by id from a different endpoint than getCustomerJustWatch, using the same
        // key and the same callbacks.
        VolleyRequest<MyCustomerDetail> mRequest = new VolleyRequest<MyCustomerDetail>("/Api/CustomerInfoInput/GetDraftCustomrtById") {
            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.onGetMyCustomerDetailFailed("数据加载失败，"+error.getMessage());
            }

            @Override
            public void onResponse(MyCustomerDetail response) {
                mListener.onGetMyCustomerDetail(response);
            }
        };
        addRequest("getCustomer", mRequest);

        Map<String, Object> params = new HashMap<>();
        params.put("id", customerId);
        mRequest.executeGet(params);
    }

    @Override
    public int getTotalPage() {
        return mTotalPage;
    }

    @Override
    public void setTotalPage(int totalPage) {
        // Overrides the bound that loadNextData compares the page counter against.
        this.mTotalPage = totalPage;
    }

    @Override
    public int getCurrentPage() {
        return mCurPage;
    }

    @Override
    public void setCurrentPage(int currentPage) {
        // Sets the counter that loadNextData pre-increments, so the next page requested is
        // currentPage + 1.
        this.mCurPage = currentPage;
    }
}
