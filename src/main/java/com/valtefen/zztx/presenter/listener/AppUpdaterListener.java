/*
 * Callbacks that report a logo picture URL and the outcome of a new-version lookup.
 */
package com.valtefen.zztx.presenter.listener;

import com.valtefen.zztx.entity.AppNewVersion;

public interface AppUpdaterListener {
    void onLogoPicture(String url);

    void onLoadNewVersion(AppNewVersion version);

    void onLoadNewVersionFailed(String msg);
}
