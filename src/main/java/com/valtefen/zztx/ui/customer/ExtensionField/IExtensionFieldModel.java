/*
 * Model contract for fetching extension-field data, plus base model lifecycle.
 */
package com.valtefen.zztx.ui.customer.ExtensionField;

import com.valtefen.zztx.model.i.IBaseModel;

public interface IExtensionFieldModel extends IBaseModel {
    /**
     * 获取扩展字段数据
     */
    void GetExtFieldInfo();
}
