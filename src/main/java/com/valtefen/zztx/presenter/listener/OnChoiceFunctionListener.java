/*
 * Delivers the FunctionFromManager entries to choose from, or a message when loading them fails.
 */
package com.valtefen.zztx.presenter.listener;

import com.valtefen.zztx.entity.FunctionFromManager;

import java.util.ArrayList;

public interface OnChoiceFunctionListener {
    void onLoadFunction(ArrayList<FunctionFromManager> datas);

    void onLoadFunctionFailed(String msg);
}
