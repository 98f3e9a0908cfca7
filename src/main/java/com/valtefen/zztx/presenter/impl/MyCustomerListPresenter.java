/*
 * Serves three different screens from one class: a paged customer list, the add-customer init-data
 * picker, and the customer input form. Each constructor stores exactly one view in its own field
 * and leaves the other two null, then creates the model with this presenter as listener. Only the
 * methods and callbacks of the constructing screen may therefore be used. List requests go to
 * mView; init data, areas and source providers go to mInitDataView; and validation, save, detail
 * and rule loading go to mInputView. Paging counters live in the model, and onDestroy releases it
 * and clears all four references.
 */
package com.valtefen.zztx.presenter.impl;

import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.CustomerInitData;
import com.valtefen.zztx.entity.CustomerValidate;
import com.valtefen.zztx.entity.CustomerValidateRule;
import com.valtefen.zztx.entity.MyCustomerDetail;
import com.valtefen.zztx.entity.ValidateRuleData;
import com.valtefen.zztx.entity.customer.AreaEntity;
import com.valtefen.zztx.model.i.IMyCustomerListModel;
import com.valtefen.zztx.model.impl.MyCustomerListModel;
import com.valtefen.zztx.presenter.i.IMyCustomerListPresenter;
import com.valtefen.zztx.presenter.listener.OnMyCustomerListListener;
import com.valtefen.zztx.ui.view.ICustomerInputView;
import com.valtefen.zztx.ui.view.IMyCustomerListView;
import com.valtefen.zztx.ui.view.ISelectCustomerInputInitDataView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class MyCustomerListPresenter implements IMyCustomerListPresenter,
        OnMyCustomerListListener {
    /**
     * Each constructor creates its own model, so one model backs exactly one of the three views.
     */
    private IMyCustomerListModel mModel;
    /**
     * Set only by the IMyCustomerListView constructor; it stays null when the presenter was built
     * for the input form or the init-data picker.
     */
    private IMyCustomerListView mView;
    /**
     * Set only by the ICustomerInputView constructor; the validation, save, detail and rule
     * callbacks all write to it.
     */
    private ICustomerInputView mInputView;
    // 新增客户数据初始化View
    private ISelectCustomerInputInitDataView mInitDataView;

    /**
     * Java picks among the three constructors by the static type of the argument at compile time,
     * so a view implementing more than one of these interfaces needs a cast to choose one.
     */
    public MyCustomerListPresenter(IMyCustomerListView view) {
        this.mView = view;
        mModel = new MyCustomerListModel(this);
    }

    public MyCustomerListPresenter(ICustomerInputView view) {
        this.mInputView = view;
        mModel = new MyCustomerListModel(this);
    }

    public MyCustomerListPresenter(ISelectCustomerInputInitDataView view) {
        this.mInitDataView = view;
        mModel = new MyCustomerListModel(this);
    }

    /**
     * Clears every view field whichever constructor was used; the null check on mModel lets a
     * repeated call pass.
     */
    @Override
    public void onDestroy() {
        if (mModel != null) {
            mModel.onDestroy();
        }
        mModel = null;
        mInitDataView = null;
        mInputView = null;
        mView = null;

    }

    @Override
    public void getCustomerList(String keyWord) {
        mView.showProgress(true);
        mModel.loadCustomerList(keyWord);
    }

    @Override
    public void onGetSuccess(ArrayList<Customer> list) {
        mView.showProgress(false);
        mView.handlerGetSuccess(list);
    }

    @Override
    public void onGetFailed(String error) {
        mView.showProgress(false);
        mView.handlerGetFailed(error);
    }

    /**
     * No page argument is passed: the next position comes from the model's counters, which
     * getCurrentPage and setCurrentPage expose.
     */
    @Override
    public void getNextData() {
        mView.showProgress(true);
        mModel.loadNextData();
    }

    @Override
    public void onNotNextData() {
        mView.showProgress(false);
        mView.handlerNotNextData();
    }

    @Override
    public void onNextData(ArrayList<Customer> list) {
        mView.showProgress(false);
        mView.handlerNextData(list);
    }

    @Override
    public void onNextDataFailed(String error) {
        mView.showProgress(false);
        mView.handlerNextDataFailed(error);
    }

    @Override
    public void refresh() {
        mView.showProgress(true);
        mModel.refresh();
    }

    /**
     * These four accessors hold no state here; they read and write the model's paging counters
     * directly.
     */
    @Override
    public int getTotalPage() {
        return mModel.getTotalPage();
    }

    @Override
    public void setTotalPage(int page) {
        mModel.setTotalPage(page);
    }

    @Override
    public int getCurrentPage() {
        return mModel.getCurrentPage();
    }

    @Override
    public void setCurrentPage(int currentPage) {
        mModel.setCurrentPage(currentPage);
    }

    // ------ 以下为新增客户 -----------
    @Override
    public void getAddCustomerInitData() {
        mInitDataView.showProgress(true);
        mModel.loadAddCustomerInitData();
    }

    @Override
    public void onInitData(ArrayList<CustomerInitData> list) {
        mInitDataView.showProgress(false);
        mInitDataView.handlerInitData(list);
    }

    /**
     * The three arguments go to loadArea unchanged. The result comes back either as a JSONArray
     * through onInitArea or as a List of AreaEntity through onInitArea2, and both clear the same
     * progress indicator.
     */
    @Override
    public void getInitArea(int level, String parentCode, String code) {
        mInitDataView.showProgress(true);
        mModel.loadArea(level, parentCode, code);
    }

    @Override
    public void onInitArea(JSONArray resultData) {
        mInitDataView.showProgress(false);
        mInitDataView.handlerInitArea(resultData);
    }

    @Override
    public void onInitArea2(List<AreaEntity> resultData) {
        mInitDataView.showProgress(false);
        mInitDataView.handlerInitArea2(resultData);
    }

    @Override
    public void onInitDataFailed(String error) {
        mInitDataView.showProgress(false);
        mInitDataView.handlerInitDataFailed(error);
    }

    @Override
    public void addCustomerValidate(String phone, String customerName,
            long customerId) {
        mInputView.showProgress(false);
        mModel.addCustomerValidate(phone, customerName, customerId);
    }

    @Override
    public void onValidateResult(CustomerValidate result) {
        mInputView.showProgress(false);
        mInputView.handlerValidateResult(result);
    }

    @Override
    public void onValidateFailed(String msg) {
        mInputView.showProgress(false);
        mInputView.handlerValidateFailed(msg);
    }

    /**
     * The edit and tag flags are forwarded to submitCustomer unchanged; the outcome arrives as a
     * success flag plus message in onSaveResponse.
     */
    @Override
    public void saveCustomer(MyCustomerDetail customer, boolean edit, boolean tag) {
        mInputView.showProgress(true);
        mModel.submitCustomer(customer, edit, tag);
    }

    @Override
    public void onSaveResponse(boolean success, String msg) {
        mInputView.showProgress(false);
        mInputView.handlerSaveResponse(success, msg);
    }

    @Override
    public void getCustomer(long customerId) {
        mInputView.showProgress(true);
        mModel.getCustomer(customerId);
    }

    @Override
    public void onGetMyCustomerDetail(MyCustomerDetail customer) {
        mInputView.showProgress(false);
        mInputView.handlerGetMyCustomerDetail(customer);
    }

    @Override
    public void onGetMyCustomerDetailFailed(String msg) {
        mInputView.showProgress(false);
        mInputView.handlerGetMyCustomerDetailFailed(msg);
    }

    /**
     * Uses the input view's showProgressLoading indicator rather than showProgress, the same one
     * the validation-rule callbacks hide.
     */
    @Override
    public void getCustomerJustWatch(long customerId) {
        mInputView.showProgressLoading(true);
        mModel.getCustomerJustWatch(customerId);
    }

    @Override
    public void getValidationRules(String type) {
        mInputView.showProgressLoading(false);
        mModel.getValidationRules(type);

    }

    /**
     * Rules arrive either as a list through this callback or as a ValidateRuleData through
     * onLoadValidationRulesNew, and each clears showProgressLoading first.
     */
    @Override
    public void onLoadValidationRules(ArrayList<CustomerValidateRule> rules) {
        mInputView.showProgressLoading(false);
        mInputView.handlerLoadValidationRules(rules);
    }

    @Override
    public void onLoadValidationRulesFailed(String msg) {
        mInputView.showProgressLoading(false);
        mInputView.handlerLoadValidationRulesFailed(msg);
    }

    /**
     * 加载验证规则
     *
     * @param new_rules
     */
    @Override
    public void onLoadValidationRulesNew(ValidateRuleData new_rules) {
        mInputView.showProgressLoading(false);
        mInputView.handlerLoadValidationRulesNew(new_rules);
    }

    /**
     * Source providers reuse the init-data picker. Success and failure go to the same
     * handlerInitData and handlerInitDataFailed that getAddCustomerInitData uses, so the view
     * cannot tell the two responses apart from the handler alone.
     */
    @Override
    public void getSourceProvider() {
        mInitDataView.showProgress(true);
        mModel.getSourceProvider();
    }

    @Override
    public void onGetSourceProviderSuccess(ArrayList<CustomerInitData> list) {
        mInitDataView.showProgress(false);
        mInitDataView.handlerInitData(list);

    }

    @Override
    public void onGetSourceProviderFailed(String msg) {
        mInitDataView.showProgress(false);
        mInitDataView.handlerInitDataFailed(msg);

    }

}
