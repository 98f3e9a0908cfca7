/*
 * Customer list and editing contract. It pages the list, with the current and total page readable
 * and settable, and loads source providers and the add-customer init data. It validates and saves
 * customers and fetches validation rules. It loads a customer in full or view-only, and gets the
 * initial area by post, province and city.
 */
package com.valtefen.zztx.presenter.i;

import com.valtefen.zztx.entity.MyCustomerDetail;

public interface IMyCustomerListPresenter extends IBasePresenter {
    void getCustomerList(String keyWords);

    void getSourceProvider();

    void refresh();

    void getNextData();

    int getCurrentPage();

    int getTotalPage();

    void setCurrentPage(int currentPage);

    void setTotalPage(int totalPage);

    void getAddCustomerInitData();

    void addCustomerValidate(String province, String customerType, long modelId);

    void saveCustomer(MyCustomerDetail detail, boolean isSuppliers, boolean isAdd);

    void getValidationRules(String content);

    //获取客户详情
    void getCustomer(long customerId);

    //客户只是浏览
    void getCustomerJustWatch(long customerId);

    void getInitArea(int postId, String provinceName, String cityName);
}
