/*
 * Paged customer list contract whose PageResult state can be read and replaced. It loads by a
 * filter map, loads the previous or next page, searches and refreshes, and reports results through
 * OnLoadListener.
 */
package com.valtefen.zztx.presenter.i;

import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.PageResult;

import java.util.Map;

public interface IDefaultCustomerListPresenter extends IBasePresenter {
    PageResult<Customer> getPageResult();

    void setPageResult(PageResult<Customer> pageResult);

    void load(Map<String, Object> map);

    // 加载上一页数据
    void load();

    // 加载下一页数据
    void loadNext();

    void search(String keyWords);

    void refresh();

    /**
     * Reports either the whole PageResult or a failure message.
     */
    interface OnLoadListener {
        void onLoadSuccess(PageResult<Customer> result);

        void onLoadFailed(String msg);

    }
}
