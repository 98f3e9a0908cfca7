/*
 * Model contract for a paged complaint list. It loads, or loads the next page, for an int type;
 * searches by keyword; and gets or sets the PageResult<MyComplainCustomer> held by the model.
 */
package com.valtefen.zztx.model.i;

import com.valtefen.zztx.entity.MyComplainCustomer;
import com.valtefen.zztx.entity.PageResult;

public interface IMyComplainListModel extends IBaseModel{
    void load(int type);

    void loadNext(int type);

    void search(String keyword);

    PageResult<MyComplainCustomer> getPageResult();

    void setPageResult(PageResult<MyComplainCustomer> pageResult);
}
