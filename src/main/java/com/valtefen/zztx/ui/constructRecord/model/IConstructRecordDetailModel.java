/*
 * Model contract for deleting one construction record by its id.
 */
package com.valtefen.zztx.ui.constructRecord.model;

import com.valtefen.zztx.model.i.IBaseModel;

public interface IConstructRecordDetailModel extends IBaseModel {
    void deleteRecord(int id);
}
