/*
 * Model contract for a paged penalty list: load, load the next page, refresh and keyword search,
 * with no filter arguments on the first three. It also gets or sets the PageResult<MyPenalty> held
 * by the model.
 */
package com.valtefen.zztx.model.i;

import com.valtefen.zztx.entity.MyPenalty;
import com.valtefen.zztx.entity.PageResult;

public interface IMyPenaltyModel extends IBaseModel {

    void load();

    void loadNext();

    void refresh();

    void search(String keyword);

    PageResult<MyPenalty> getPageResult();

    void setPageResult(PageResult<MyPenalty> pageResult);
}
