/*
 * Callbacks a screen implements to receive first-page penalty lists, later pages, load failures,
 * and the signal that no further page exists.
 */
package com.valtefen.zztx.ui.penalty.View;

import com.valtefen.zztx.entity.MyPenalty;
import com.valtefen.zztx.ui.view.IBaseView;

import java.util.List;

public interface IMyPenaltyNewView extends IBaseView{

    void hanlderLoadSuccess(List<MyPenalty> myPenaltyList);

    void handlerLoadFailed(String message);

    void hanlderGetNextSuccess(List<MyPenalty> myPenaltyList);

    void hanlderGetNextFailed(String message);

    void hanlderNoNextData();
}
