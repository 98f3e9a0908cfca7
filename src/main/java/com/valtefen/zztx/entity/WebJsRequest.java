/*
 * Carries the callback value of a web request. @Expose keeps callback in JSON when Gson is set to
 * skip unannotated fields, and the Parcel constructor reads it as a single string.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;

import com.google.gson.annotations.Expose;

public class WebJsRequest {

    @Expose
    String callback;

    public String getCallback() {
        return callback;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    public WebJsRequest() {
    }

    protected WebJsRequest(Parcel in) {
        this.callback = in.readString();
    }
}
