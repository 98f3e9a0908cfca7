/*
 * Declares how a view receives a loaded list of messages, or an error string.
 */
package com.valtefen.zztx.ui.view;

import com.valtefen.zztx.entity.MyMessage;

import java.util.ArrayList;

public interface IMyMessageListView extends IBaseView {
    void handlerLoadData(ArrayList<MyMessage> list);

    void handlerLoadFailed(String error);
}
