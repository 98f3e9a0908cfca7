/*
 * Declares the model calls for app updating: load a new version, download the AppNewVersion the
 * caller passes in, and update the logo picture.
 */
package com.valtefen.zztx.model.i;

import com.valtefen.zztx.entity.AppNewVersion;

public interface IAppUpdaterModel extends IBaseModel {

    void loadNewVersion();

    void downloadNewApp(AppNewVersion appNewVersion);

    void updateLogoPicture();

}
