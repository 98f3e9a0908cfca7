/*
 * Screen callbacks receiving an AppNewVersion result, a failure message, or a logo picture file
 * path.
 */
package com.valtefen.zztx.ui.view;

import com.valtefen.zztx.entity.AppNewVersion;

public interface IAppUpdaterView extends IBaseView {
    void handlerCheckNewVer(AppNewVersion appNewVersion);

    void handlerCheckNewVerFailed(String error);

    void handlerLogoPicture(String filePath);
}
