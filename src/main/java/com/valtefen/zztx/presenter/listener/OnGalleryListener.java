/*
 * Two flag-and-message results: a general response and the org short-name lookup.
 */
package com.valtefen.zztx.presenter.listener;

public interface OnGalleryListener {
    void onResponse(boolean b, String msg);

    void onGetOrgShortName(boolean b,String msg);

}
