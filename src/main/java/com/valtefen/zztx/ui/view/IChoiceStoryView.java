/*
 * Delivers a loaded Store, or a failure message, to the implementing screen.
 */
package com.valtefen.zztx.ui.view;

import com.valtefen.zztx.entity.Store;

public interface IChoiceStoryView extends IBaseView {
    void handlerLoadSuccess(Store store);

    void handlerLoadFailed(String message);
}
