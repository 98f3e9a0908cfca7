/*
 * Model contract for loading construction logs: a filtered first page, further pages, or one
 * customer's list.
 */
package com.valtefen.zztx.ui.constructRecord.model;

import com.valtefen.zztx.model.i.IBaseModel;

public interface IConstructRecordListModel extends IBaseModel {
    void getConstructRecordList(String keyWords, String startDate, String endDate, String workPost, int createUserId);

    void getConstructRecordListById(long intentCustmerId);

    void getNext();
}
