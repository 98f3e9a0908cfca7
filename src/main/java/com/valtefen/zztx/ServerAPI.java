package com.valtefen.zztx;

/**
 * Server addresses built from stored values.
 */
public class ServerAPI {

    /**
     * Logo banner picture: the path from /api/AppLogo/GetAppLogoUrl, served by the file service.
     */
    public static String getLogUrl() {
        return "/StorageService/GetFile/" + AppPreference.getAppPreference().getLogoPucture();
    }
}
