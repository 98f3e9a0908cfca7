package com.valtefen.zztx.entity;

/**
 * Result of form actions: an empty Error means success, Success is set by the save calls.
 */
public class ResponseResult {
    private String Success;
    private String Error;

    public String getSuccess() {
        return Success;
    }

    public String getError() {
        return Error;
    }
}
