/*
 * Declares how a view receives one PageResult of Saleman entries, or an error string.
 */
package com.valtefen.zztx.ui.view;

import com.valtefen.zztx.entity.PageResult;
import com.valtefen.zztx.entity.Saleman;

public interface ISelectedFinedPersonView extends IBaseView {
    void handlerLoadSuccess(PageResult<Saleman> list);

    void handlerLoadFailed(String error);
}
