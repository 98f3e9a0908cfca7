/*
 * Callbacks for loading validation rules, validating input, saving, and fetching a
 * MyCustomerDetail; save reports through one method with an isOk flag, while the other steps use
 * separate success and failure methods, and showProgressLoading is a second indicator beside
 * showProgress.
 */
package com.valtefen.zztx.ui.view;

import com.valtefen.zztx.entity.CustomerValidate;
import com.valtefen.zztx.entity.CustomerValidateRule;
import com.valtefen.zztx.entity.MyCustomerDetail;
import com.valtefen.zztx.entity.ValidateRuleData;

import java.util.ArrayList;

public interface ICustomerInputView extends IBaseView {
    void handlerLoadValidationRules(ArrayList<CustomerValidateRule> validateRules);

    /**
     * Alternative success form carrying ValidateRuleData instead of a CustomerValidateRule list;
     * both forms share handlerLoadValidationRulesFailed.
     */
    void handlerLoadValidationRulesNew(ValidateRuleData validateRuleData);

    void handlerLoadValidationRulesFailed(String error);

    void handlerValidateResult(CustomerValidate validateResult);

    void handlerValidateFailed(String error);

    void handlerSaveResponse(boolean isOk, String response);

    void showProgressLoading(boolean isShow);

    void handlerGetMyCustomerDetail(MyCustomerDetail myCustomerDetail);

    void handlerGetMyCustomerDetailFailed(String error);
}
