/*
 * Callback contract for customer screens, grouping several independent request outcomes: paged
 * customer lists, validation, initial option data, saving, customer detail, validation rules,
 * source channel data and area data. Most requests pair a success method with a failure method
 * carrying a message, while saving reports both outcomes through one method with a boolean flag.
 * Area data has two success forms, raw JSON and parsed entities, and neither has a failure method
 * here.
 */
package com.valtefen.zztx.presenter.listener;

import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.CustomerInitData;
import com.valtefen.zztx.entity.CustomerValidate;
import com.valtefen.zztx.entity.CustomerValidateRule;
import com.valtefen.zztx.entity.MyCustomerDetail;
import com.valtefen.zztx.entity.ValidateRuleData;
import com.valtefen.zztx.entity.customer.AreaEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public interface OnMyCustomerListListener {
    /**
     * 获取全部数据
     *
     * @param dataList 数据
     */
    void onGetSuccess(ArrayList<Customer> dataList);

    void onGetFailed(String msg);

    /**
     * 获取下一页数据
     *
     * @param dataList 集合数据
     */
    void onNextData(ArrayList<Customer> dataList);

    /**
     * Signals the end of paging and carries no data, unlike onNextData.
     */
    void onNotNextData();

    void onNextDataFailed(String msg);

    void onValidateResult(CustomerValidate customerValidate);

    void onValidateFailed(String msg);

    /**
     * 初始化数据
     */
    void onInitData(ArrayList<CustomerInitData> initData);

    void onInitDataFailed(String msg);

    /**
     * @param msg 保存失败提示信息
     */
    void onSaveResponse(boolean isSuccess, String msg);

    /**
     * @param dataList 获取我的客户详情
     */
    void onGetMyCustomerDetail(MyCustomerDetail dataList);

    /**
     * 获取我的客户失败
     *
     * @param msg 失败原因
     */
    void onGetMyCustomerDetailFailed(String msg);

    /**
     * 加载校验数据
     *
     * @param ruleData
     */
    void onLoadValidationRulesNew(ValidateRuleData ruleData);

    /**
     * 加载校验数据
     *
     * @param dataList
     */
    void onLoadValidationRules(ArrayList<CustomerValidateRule> dataList);

    /**
     * Failure callback shared by both validation rule loads above, the single-object form and the
     * list form.
     */
    void onLoadValidationRulesFailed(String msg);

    /**
     * @param customerInitData 获取渠道来源数据
     */
    void onGetSourceProviderSuccess(ArrayList<CustomerInitData> customerInitData);

    void onGetSourceProviderFailed(String msg);

    /**
     * 初始化区域数据
     *
     * @param areas
     */
    void onInitArea(JSONArray areas);

    /**
     * Second area callback, taking parsed AreaEntity objects rather than the raw JSONArray that
     * onInitArea receives.
     */
    void onInitArea2(List<AreaEntity> areaEntity);

}
