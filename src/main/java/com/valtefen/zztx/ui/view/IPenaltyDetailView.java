/*
 * Adds to the customer detail view contract one method that receives a loaded penalty.
 */
package com.valtefen.zztx.ui.view;

import com.valtefen.zztx.entity.MyPenalty;
import com.valtefen.zztx.ui.view.customer.ICustomerDetailView;

public interface IPenaltyDetailView extends ICustomerDetailView{
    void handlerLoadPenaltyDetail(MyPenalty penalty);
}
