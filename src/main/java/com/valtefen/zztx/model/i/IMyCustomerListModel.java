/*
 * Model contract for the user's own customers. It covers a paged list by state with next page,
 * refresh and page accessors; loading one customer for editing or view only; and submitting with
 * ID card and source flags. For the add flow it loads init data, validates input, fetches
 * validation rules, loads areas and gets source providers.
 */
package com.valtefen.zztx.model.i;

import com.valtefen.zztx.entity.MyCustomerDetail;

public interface IMyCustomerListModel extends IBaseModel {

    void loadCustomerList(String state);

    void loadNextData();

    void refresh();

    /**
     * The two booleans tell the submission whether to check the ID card and whether the source
     * changed, so callers must set both to match the form.
     */
    void submitCustomer(MyCustomerDetail customer, boolean isCheckIdCard, boolean sourceWeChanged);

    void getCustomer(long customerId);

    void getCustomerJustWatch(long customerId);

    void loadAddCustomerInitData();

    void addCustomerValidate(String cardNO, String consSourceWeChatNo, long receiptNameId);

    void getValidationRules(String vParam);

    /**
     * The area ids are mixed: the province id is an int, while the city and receipt-name area ids
     * are strings.
     */
    void loadArea(int proId, String cityId, String receiptNameAreaId);

    void getSourceProvider();

    int getCurrentPage();

    void setCurrentPage(int currentPage);

    int getTotalPage();

    void setTotalPage(int totalPage);
}
