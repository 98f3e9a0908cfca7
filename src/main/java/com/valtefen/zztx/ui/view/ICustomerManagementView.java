/*
 * Customer management callbacks for a permission check, a paged customer list, search,
 * back-to-sea, report-to-file and customer state counts; most operations pair a success method
 * with a failure method that takes a message.
 */
package com.valtefen.zztx.ui.view;

import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.CustomerStateEntity;
import com.valtefen.zztx.entity.PageResult;
import com.valtefen.zztx.entity.seaCustomer.NormalResult;

import java.util.ArrayList;

public interface ICustomerManagementView extends IBaseView{
    /**
     * Takes a boxed Boolean, so an implementation can receive null as well as true or false.
     */
    void handlerLoadPermission(Boolean isHavePermission);

    void handlerLoadCustomerList(PageResult<Customer> customerList);

    /**
     * Receives later pages; both this and handlerLoadCustomerList report errors through
     * handlerLoadCustomerListFailed.
     */
    void handlerNextCustomerList(PageResult<Customer> customerList);

    void handlerLoadCustomerListFailed(String message);

    void handlerSearch(ArrayList<Customer> customerArrayList);

    void handlerSearchFailed(String message);


    /**
     * The success payload is an untyped Object.
     */
    void handlerBackToSeaSuccess(Object o);
    void handlerBackToSeaFiled(String message);

    void handlerReportToFileSuccess();

    void handlerReportToFileFailed(String message);


    void handlerGetCustomerStateCountSuccess(NormalResult<CustomerStateEntity> customerStateEntityNormalResult);

    void handlerGetCustomerStateCountFailed(String message);
}
