/*
 * Returns a list of strings on success, or a failure message.
 */
package com.valtefen.zztx.presenter.listener;

import java.util.ArrayList;

public interface OnMainListener {
    void onResponse(ArrayList<String> data);

    void onFailed(String msg);
}
