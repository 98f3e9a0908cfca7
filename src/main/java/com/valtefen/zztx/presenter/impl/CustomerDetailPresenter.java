/*
 * Handles all loads for a customer detail area through one ICustomerDetailView: basic info by
 * customer or draft, receipt bills, construction, payment bills and materials, plus GPS edits.
 * Each request shows progress and calls the CustomerDetailModel, which answers through the
 * listener methods here. Success and GPS callbacks hide progress and cast the view to the
 * sub-interface that holds their handler. The view passed in must therefore also implement that
 * interface for each request it makes, or the cast throws ClassCastException. onLoadFailed answers
 * on the base view and needs no cast.
 */
package com.valtefen.zztx.presenter.impl;

import com.valtefen.zztx.entity.ConstructionInfo;
import com.valtefen.zztx.entity.CustomerBasicInfo;
import com.valtefen.zztx.entity.GpsEditBean;
import com.valtefen.zztx.entity.MaterialInfo;
import com.valtefen.zztx.entity.PaymentBillInfo;
import com.valtefen.zztx.entity.ReceiptData;
import com.valtefen.zztx.model.i.ICustomerDetailModel;
import com.valtefen.zztx.model.impl.CustomerDetailModel;
import com.valtefen.zztx.presenter.i.ICustomerDetailPresenter;
import com.valtefen.zztx.presenter.listener.OnCustomerDetailListener;
import com.valtefen.zztx.ui.view.customer.IConstructionInfoView;
import com.valtefen.zztx.ui.view.customer.ICustomerBasicInfoView;
import com.valtefen.zztx.ui.view.customer.ICustomerDetailView;
import com.valtefen.zztx.ui.view.customer.IMaterialInfoView;
import com.valtefen.zztx.ui.view.customer.IPaymentBillInfoVIew;
import com.valtefen.zztx.ui.view.customer.IReceiptBillInfoView;

import java.util.ArrayList;

public class CustomerDetailPresenter  implements ICustomerDetailPresenter,OnCustomerDetailListener {
    /**
     * Typed as the base interface; callbacks downcast it to reach the specific handlers.
     */
    private ICustomerDetailView mCustomerDetailView;
    private ICustomerDetailModel mModel;

    public CustomerDetailPresenter(ICustomerDetailView iCustomerDetailView) {
        this.mCustomerDetailView = iCustomerDetailView;
        // This presenter is the model's listener for every callback below.
        mModel = new CustomerDetailModel(this);

    }

    /**
     * 获取基本信息
     *
     * @param customerId 客户Id
     */
    @Override
    public void getCustomerBasicInfo(int customerId) {
        mCustomerDetailView.showProgress(true);
        mModel.loadCustomerBasicInfo(customerId);
    }

    /**
     * 获取基本信息
     *
     * @param customerId 客户Id
     */
    @Override
    public void getCustomerBasicInfo(int customerId, int draftId) {
        // Sends both ids to the two-argument model load, with the same progress handling as the
        // one-argument form.
        mCustomerDetailView.showProgress(true);
        mModel.loadCustomerBasicInfo(customerId,draftId);
    }

    /**
     * 获取客户收款单信息
     *
     * @param customerId 客户id
     */
    @Override
    public void getCustomerReceiptBillInfo(int customerId) {
        mCustomerDetailView.showProgress(true);
        mModel.loadCustomerReceiptBillInfo(customerId);
    }

    /**
     * 获取客户工程信息
     *
     * @param customerId 客户id
     */
    @Override
    public void getCustomerConstructionInfo(int customerId) {
        mCustomerDetailView.showProgress(true);
        mModel.loadCustomerConstructionInfo(customerId);
    }

    /**
     * 获取客户付款单信息
     *
     * @param customerId 客户id
     */
    @Override
    public void getCustomerPaymentBillInfo(int customerId) {
        mCustomerDetailView.showProgress(true);
        mModel.loadCustomerPaymentBillInfo(customerId);
    }

    /**
     * 根据客户id获取客户相关材料列表
     *
     * @param customerId 客户id
     */
    @Override
    public void getCustomerMaterialInfo(int customerId) {
        mCustomerDetailView.showProgress(true);
        mModel.loadCustomerMaterialInfo(customerId);
    }

    /**
     * 通过客户草稿id获取草稿基本信息
     *
     * @param draftId 草稿id
     */
    @Override
    public void getDraftBasicInfo(long draftId) {
        mCustomerDetailView.showProgress(true);
        mModel.loadDraftBasicInfo(draftId);
    }

    @Override
    public void editGpsInfo(GpsEditBean gpsEditBean) {
        mCustomerDetailView.showProgress(true);
        // Shares the progress indicator with the loads; onEditGpsSuccess and onEditGpsFailed turn
        // it off.
        mModel.editGpsInfo(gpsEditBean);
    }

    /**
     * 获取客户基本信息成功
     *
     * @param customerBasicInfo 客户基本信息
     */
    @Override
    public void onLoadCustomerBasicInfo(CustomerBasicInfo customerBasicInfo) {
        // Example: a view that implements only ICustomerDetailView triggers ClassCastException at
        // the cast below, after progress is already hidden; a view that also implements
        // ICustomerBasicInfoView receives the info.
        mCustomerDetailView.showProgress(false);
        ((ICustomerBasicInfoView)mCustomerDetailView).handlerLoadCustomerDetail(customerBasicInfo);
    }

    /**
     * 获取基本信息失败
     */
    @Override
    public void onLoadFailed(String msg) {
        mCustomerDetailView.showProgress(false);
        mCustomerDetailView.handlerLoadFailed(msg);
    }

    /**
     * 获取收款单信息成功
     *
     * @param receiptData 收款单信息
     */
    @Override
    public void onLoadCustomerReceiptBillInfo(ReceiptData receiptData) {
        mCustomerDetailView.showProgress(false);
        ((IReceiptBillInfoView)mCustomerDetailView).handlerLoadCustomerReceiptBillInfo(receiptData);
    }

    /**
     * 获取工程信息成功
     *
     * @param constructionInfo 工程信息
     */
    @Override
    public void onLoadCustomerConstructionInfo(ConstructionInfo constructionInfo) {
        mCustomerDetailView.showProgress(false);
        ((IConstructionInfoView)mCustomerDetailView).handlerLoadCustomerConstructionInfo(constructionInfo);
    }

    /**
     * 获取付款单信息成功
     *
     * @param paymentBillInfos 付款单信息
     */
    @Override
    public void onLoadCustomerPaymentBillInfo(ArrayList<PaymentBillInfo> paymentBillInfos) {
        // The list is passed on unchecked, so the view must handle an empty or null list.
        mCustomerDetailView.showProgress(false);
        ((IPaymentBillInfoVIew)mCustomerDetailView).handlerLoadCustomerPaymentBillInfo(paymentBillInfos);
    }

    /**
     * 根据客户id获取客户相关材料成功
     *
     * @param materialInfo 客户材料
     */
    @Override
    public void onLoadCustomerMaterialInfo(MaterialInfo materialInfo) {
        mCustomerDetailView.showProgress(false);
        ((IMaterialInfoView)mCustomerDetailView).handlerLoadCustomerMaterialInfo(materialInfo);
    }

    /**
     * 通过客户草稿id获取草稿基本信息成功
     *
     * @param customerBasicInfo 客户草稿基本信息
     */
    @Override
    public void onLoadDraftBasicInfo(CustomerBasicInfo customerBasicInfo) {
        // Drafts use the same handler as saved customers, so the view can't tell them apart by the
        // callback alone.
        mCustomerDetailView.showProgress(false);
        ((ICustomerBasicInfoView)mCustomerDetailView).handlerLoadCustomerDetail(customerBasicInfo);
    }

    @Override
    public void onEditGpsSuccess() {
        mCustomerDetailView.showProgress(false);
        ((ICustomerBasicInfoView)mCustomerDetailView).handlerEditGpsSucess();
    }

    @Override
    public void onEditGpsFailed(String msg) {
        // GPS outcomes also go to ICustomerBasicInfoView, so editGpsInfo needs a view that shows
        // basic info.
        mCustomerDetailView.showProgress(false);
        ((ICustomerBasicInfoView)mCustomerDetailView).handlerEditGpsFailed(msg);
    }

    @Override
    public void onDestroy() {
        // The null check lets onDestroy run twice; the second call only clears the fields again.
        if (mModel != null) {
            mModel.onDestroy();
        }
        mModel = null;
        // After this, every request and callback would dereference a null field.
        mCustomerDetailView = null;
    }
}
