/*
 * Declares app update operations: checking for a new version, showing a download dialog tied to an
 * Activity, downloading the new app, and logoPicture.
 */
package com.valtefen.zztx.presenter.i;

import android.app.Activity;

import com.valtefen.zztx.entity.AppNewVersion;

public interface IAppUpdaterPresenter extends IBasePresenter {

    void checkNewVersion();

    void showDownloadDialog(Activity activity, String downloadUrl, String path, AppNewVersion appNewVersion);

    void downloadNewApp(AppNewVersion appNewVersion);

    void logoPicture();
}
