/*
 * A plan extension request view receives an extension date and an ExtensionItem, each with its own
 * failure method. It also receives reason strings, a general failure and the submit outcome.
 */
package com.valtefen.zztx.ui.view;

import com.valtefen.zztx.entity.ExtensionItem;

import java.util.ArrayList;
import java.util.Date;

public interface IPlanExtensionApplyView extends IBaseView {

    void handlerGetFailed(String error);

    void handlerGetExtensionDateSuccess(Date date);

    void handlerGetExtensionDateFailed(String error);

    void handlerGetExtensionDaySuccess(ExtensionItem extensionItem);

    void handlerGetExtensionDayFailed(String error);

    void handlerGetExtensionReason(ArrayList<String> reasonList);

    void setSubmitResult(boolean result, String error);
}
