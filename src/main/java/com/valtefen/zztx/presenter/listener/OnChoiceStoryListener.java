/*
 * Returns one loaded Store on success, or an error message.
 */
package com.valtefen.zztx.presenter.listener;

import com.valtefen.zztx.entity.Store;

public interface OnChoiceStoryListener {
    void onSuccess(Store data);

    void onError(String msg);
}
