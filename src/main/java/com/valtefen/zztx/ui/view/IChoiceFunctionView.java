/*
 * Delivers a FunctionFromManager list, or an error message when loading fails, to the implementing
 * screen.
 */
package com.valtefen.zztx.ui.view;

import com.valtefen.zztx.entity.FunctionFromManager;

import java.util.ArrayList;

public interface IChoiceFunctionView extends IBaseView {
    void handlerLoadFunction(ArrayList<FunctionFromManager> functions);

    void handlerLoadFunctionFailed(String errorMessage);
}
