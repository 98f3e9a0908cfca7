/*
 * Declares how a view receives initial customer input data or an error. It also receives area data
 * in two forms: a raw org.json array or a list of AreaEntity objects.
 */
package com.valtefen.zztx.ui.view;

import com.valtefen.zztx.entity.CustomerInitData;
import com.valtefen.zztx.entity.customer.AreaEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public interface ISelectCustomerInputInitDataView extends IBaseView {
    void handlerInitData(ArrayList<CustomerInitData> customerInitDataList);

    void handlerInitDataFailed(String error);

    void handlerInitArea(JSONArray jsonArray);

    void handlerInitArea2(List<AreaEntity> areas);
}
